/*
 * Holds one fee charged on an order, with its amount and its VAT broken down by rate, and converts
 * it to and from a JSON object map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Poplatek účtovaný k objednávce.
 */
public final class Charge implements JsonModel {
    /** Druh poplatku. */
    public String type;
    public String name;
    public Money amount;
    /** Rozpis DPH podle sazeb. */
    public List<VatBreakdown> vat;

    public static Charge fromJson(Object value) {
        if (value == null) {
            return null;
        }
        Map<String, Object> o = ModelSupport.obj(value);
        Charge model = new Charge();
        model.type = ModelSupport.str(o.get("type"));
        model.name = ModelSupport.str(o.get("name"));
        model.amount = Money.fromJson(o.get("amount"));
        // vat is read as a list whose elements each go through VatBreakdown.fromJson.
        model.vat = ModelSupport.list(o.get("vat"), v -> VatBreakdown.fromJson(v));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        // All four keys are always written, and the VAT list is serialised through
        // ModelSupport.toJson like the amount.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("name", name);
        m.put("amount", ModelSupport.toJson(amount));
        m.put("vat", ModelSupport.toJson(vat));
        return m;
    }
}
