/*
 * Holds one courier's share of a shift summary: the same order count, money totals and breakdowns
 * as KitchenShiftSummary, plus an EmployeeRef for the courier. Its breakdown fields use the
 * courier-specific types KitchenShiftSummaryCourierByPayment and
 * KitchenShiftSummaryCourierNotDelivered. These have the same keys as the shift-level types but
 * are separate classes, so a change to one shape must be repeated in the other.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Schema <code>KitchenShiftSummaryCourier</code>. */
public final class KitchenShiftSummaryCourier implements JsonModel {
    public Long orders;
    public Money completed;
    public KitchenShiftSummaryCourierByPayment byPayment;
    public Money notCompleted;
    public KitchenShiftSummaryCourierNotDelivered notDelivered;
    public Money cancelled;
    /**
     * Identifies the courier as a nested EmployeeRef rather than the plain courier id string that
     * the shift summary uses.
     */
    public EmployeeRef courier;

    public KitchenShiftSummaryCourier() {
    }

    /**
     * Returns null for null input; otherwise it reads every field even if the object is empty.
     */
    public static KitchenShiftSummaryCourier fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        KitchenShiftSummaryCourier r = new KitchenShiftSummaryCourier();
        r.orders = ModelSupport.lng(m.get("orders"));
        r.completed = Money.fromJson(m.get("completed"));
        r.byPayment = KitchenShiftSummaryCourierByPayment.fromJson(m.get("by_payment"));
        r.notCompleted = Money.fromJson(m.get("not_completed"));
        r.notDelivered = KitchenShiftSummaryCourierNotDelivered.fromJson(m.get("not_delivered"));
        r.cancelled = Money.fromJson(m.get("cancelled"));
        r.courier = EmployeeRef.fromJson(m.get("courier"));
        return r;
    }

    /**
     * Writes seven keys, courier last, with nulls included.
     */
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("orders", this.orders);
        m.put("completed", ModelSupport.toJson(this.completed));
        m.put("by_payment", ModelSupport.toJson(this.byPayment));
        m.put("not_completed", ModelSupport.toJson(this.notCompleted));
        m.put("not_delivered", ModelSupport.toJson(this.notDelivered));
        m.put("cancelled", ModelSupport.toJson(this.cancelled));
        m.put("courier", ModelSupport.toJson(this.courier));
        return m;
    }
}
