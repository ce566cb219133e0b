/*
 * Aggregate figures for a sales report: a Double quantity plus Money revenue and discounts. They
 * are mapped to and from JSON under the keys "quantity", "revenue" and "discounts".
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ProductSalesTotals implements JsonModel {
    public Double quantity;
    public Money revenue;
    public Money discounts;

    @SuppressWarnings("unchecked")
    public static ProductSalesTotals fromJson(Object value) {
        // A null input gives a null result, so ProductSales.totals ends up null whenever its
        // "totals" key is absent or null.
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        ProductSalesTotals m = new ProductSalesTotals();
        m.quantity = ModelSupport.dbl(o.get("quantity"));
        m.revenue = Money.fromJson(o.get("revenue"));
        m.discounts = Money.fromJson(o.get("discounts"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("quantity", quantity);
        o.put("revenue", ModelSupport.toJson(revenue));
        o.put("discounts", ModelSupport.toJson(discounts));
        return o;
    }
}
