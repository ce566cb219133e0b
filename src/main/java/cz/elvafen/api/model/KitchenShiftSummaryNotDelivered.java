/*
 * Gives the shift-wide count of undelivered orders and their Money total, read from orders and
 * total and written back under the same keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Schema <code>KitchenShiftSummaryNotDelivered</code>. */
public final class KitchenShiftSummaryNotDelivered implements JsonModel {
    public Long orders;
    public Money total;

    public KitchenShiftSummaryNotDelivered() {
    }

    /**
     * Null input yields null, which the summary stores directly in its notDelivered field.
     */
    public static KitchenShiftSummaryNotDelivered fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        KitchenShiftSummaryNotDelivered r = new KitchenShiftSummaryNotDelivered();
        r.orders = ModelSupport.lng(m.get("orders"));
        r.total = Money.fromJson(m.get("total"));
        return r;
    }

    /**
     * orders goes out as the boxed Long and total through ModelSupport.toJson, with nulls kept.
     */
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("orders", this.orders);
        m.put("total", ModelSupport.toJson(this.total));
        return m;
    }
}
