/*
 * Counts a courier's undelivered orders and their total Money amount under the keys orders and
 * total. The shift-level KitchenShiftSummaryNotDelivered has the same shape.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Schema <code>KitchenShiftSummaryCourierNotDelivered</code>. */
public final class KitchenShiftSummaryCourierNotDelivered implements JsonModel {
    public Long orders;
    public Money total;

    public KitchenShiftSummaryCourierNotDelivered() {
    }

    /**
     * Null input gives null. orders and total are read separately, and nothing checks that they
     * agree.
     */
    public static KitchenShiftSummaryCourierNotDelivered fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        KitchenShiftSummaryCourierNotDelivered r = new KitchenShiftSummaryCourierNotDelivered();
        r.orders = ModelSupport.lng(m.get("orders"));
        r.total = Money.fromJson(m.get("total"));
        return r;
    }

    /**
     * Both keys are always written, even when null.
     */
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("orders", this.orders);
        m.put("total", ModelSupport.toJson(this.total));
        return m;
    }
}
