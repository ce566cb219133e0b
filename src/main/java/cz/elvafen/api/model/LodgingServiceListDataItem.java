/*
 * Converts one service entry between a JSON object map and fields: several strings, a Money price,
 * a VAT rate and an online flag. The price is a nested model, read with Money.fromJson and written
 * with ModelSupport.toJson. Every other field is copied under a key that is either unchanged or in
 * snake_case.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LodgingServiceListDataItem implements JsonModel {

    public String id;

    public String name;

    public String category;

    public String unit;

    public Money price;

    /**
     * Read from "vat_rate" as a Double through ModelSupport.dbl and written back as it is.
     */
    public Double vatRate;

    public Boolean online;

    public static LodgingServiceListDataItem fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingServiceListDataItem m = new LodgingServiceListDataItem();
        m.id = ModelSupport.str(o.get("id"));
        m.name = ModelSupport.str(o.get("name"));
        m.category = ModelSupport.str(o.get("category"));
        m.unit = ModelSupport.str(o.get("unit"));
        m.price = Money.fromJson(o.get("price"));
        m.vatRate = ModelSupport.dbl(o.get("vat_rate"));
        m.online = ModelSupport.bool(o.get("online"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("name", name);
        o.put("category", category);
        o.put("unit", unit);
        o.put("price", ModelSupport.toJson(price));
        o.put("vat_rate", vatRate);
        o.put("online", online);
        return o;
    }
}
