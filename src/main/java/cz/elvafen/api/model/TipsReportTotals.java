/*
 * Holds the summary line of TipsReport: tip and revenue amounts as Money, and counts of all orders
 * and of orders with a tip as Long. fromJson and toJson map them to the keys tips,
 * orders_with_tip, orders and revenue.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TipsReportTotals implements JsonModel {
    public Money tips;
    public Long ordersWithTip;
    public Long orders;
    public Money revenue;

    public static TipsReportTotals fromJson(Object o) {
        if (o == null) return null;
        Map<String, Object> m = ModelSupport.obj(o);
        TipsReportTotals r = new TipsReportTotals();
        r.tips = Money.fromJson(m.get("tips"));
        r.ordersWithTip = ModelSupport.lng(m.get("orders_with_tip"));
        r.orders = ModelSupport.lng(m.get("orders"));
        r.revenue = Money.fromJson(m.get("revenue"));
        return r;
    }

    /**
     * No ratio is derived here; ordersWithTip and orders are passed through as read.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("tips", ModelSupport.toJson(this.tips));
        m.put("orders_with_tip", this.ordersWithTip);
        m.put("orders", this.orders);
        m.put("revenue", ModelSupport.toJson(this.revenue));
        return m;
    }
}
