/*
 * Holds two Money amounts, halfPrice and quarterPrice, mapped to the JSON keys "half_price" and
 * "quarter_price". Values are read through Money.fromJson and written through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ProductSplit implements JsonModel {
    public Money halfPrice;
    public Money quarterPrice;

    @SuppressWarnings("unchecked")
    public static ProductSplit fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        ProductSplit m = new ProductSplit();
        m.halfPrice = Money.fromJson(o.get("half_price"));
        // Each price is parsed on its own; quarterPrice is never derived from halfPrice, or the
        // reverse.
        m.quarterPrice = Money.fromJson(o.get("quarter_price"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("half_price", ModelSupport.toJson(halfPrice));
        o.put("quarter_price", ModelSupport.toJson(quarterPrice));
        return o;
    }
}
