/*
 * Holds one row of the charges report and converts it to and from a JSON object map. A row gives
 * the number of orders and the summed amount for a single fee.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Řádek reportu poplatků: počet objednávek a součet za jeden poplatek.
 */
public final class ChargesReportRow implements JsonModel {
    /** Druh poplatku. */
    public String type;
    public String name;
    /**
     * orders is a count held as a boxed Long, so the field can hold null as well as a number.
     */
    public Long orders;
    public Money amount;

    public static ChargesReportRow fromJson(Object value) {
        if (value == null) {
            return null;
        }
        Map<String, Object> o = ModelSupport.obj(value);
        ChargesReportRow model = new ChargesReportRow();
        model.type = ModelSupport.str(o.get("type"));
        model.name = ModelSupport.str(o.get("name"));
        model.orders = ModelSupport.lng(o.get("orders"));
        model.amount = Money.fromJson(o.get("amount"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        // Every key is written, nulls included, and the order count is put as the Long itself,
        // with no conversion.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("name", name);
        m.put("orders", orders);
        m.put("amount", ModelSupport.toJson(amount));
        return m;
    }
}
