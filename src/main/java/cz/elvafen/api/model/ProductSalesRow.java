/*
 * One row of a sales report: a key and name, a quantity, and revenue and discounts as Money. All
 * five are converted to and from a JSON object using the same keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ProductSalesRow implements JsonModel {
    public String key;
    public String name;
    /**
     * quantity is a Double read through ModelSupport.dbl, unlike the Long counts in sibling
     * models, so it can hold fractional amounts.
     */
    public Double quantity;
    public Money revenue;
    public Money discounts;

    @SuppressWarnings("unchecked")
    public static ProductSalesRow fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        ProductSalesRow m = new ProductSalesRow();
        m.key = ModelSupport.str(o.get("key"));
        m.name = ModelSupport.str(o.get("name"));
        m.quantity = ModelSupport.dbl(o.get("quantity"));
        m.revenue = Money.fromJson(o.get("revenue"));
        m.discounts = Money.fromJson(o.get("discounts"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("key", key);
        o.put("name", name);
        o.put("quantity", quantity);
        o.put("revenue", ModelSupport.toJson(revenue));
        o.put("discounts", ModelSupport.toJson(discounts));
        return o;
    }
}
