/*
 * Aggregate figures for a sales summary: revenue, the order count, the average order and tips.
 * Three are Money objects and one is a Long.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SalesSummaryTotals implements JsonModel {
    public Money revenue;
    public Long orders;
    public Money averageOrder;
    public Money tips;

    public static SalesSummaryTotals fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        SalesSummaryTotals obj = new SalesSummaryTotals();
        obj.revenue = Money.fromJson(m.get("revenue"));
        // The order count uses ModelSupport.lng and is not derived from revenue and average_order.
        // All three values are read independently from the map.
        obj.orders = ModelSupport.lng(m.get("orders"));
        obj.averageOrder = Money.fromJson(m.get("average_order"));
        obj.tips = Money.fromJson(m.get("tips"));
        return obj;
    }

    @Override
    public Map<String, Object> toJson() {
        // Only the Money fields pass through ModelSupport.toJson; orders is stored as its Long.
        // Key order follows the put order.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("revenue", ModelSupport.toJson(this.revenue));
        m.put("orders", this.orders);
        m.put("average_order", ModelSupport.toJson(this.averageOrder));
        m.put("tips", ModelSupport.toJson(this.tips));
        return m;
    }
}
