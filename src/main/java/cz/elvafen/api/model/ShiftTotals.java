/*
 * Holds the trading figures of a shift: the order count, the completed total, a payment breakdown,
 * the not-completed amount, a not-delivered group and the cancelled amount. Nested groups are
 * delegated to ShiftTotalsByPayment and ShiftTotalsNotDelivered, so conversion recurses through
 * them in both directions.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shift trading totals. Every amount is a Money object.
 */
public final class ShiftTotals implements JsonModel {
    public Long orders;
    public Money completed;
    public ShiftTotalsByPayment byPayment;
    public Money notCompleted;
    public ShiftTotalsNotDelivered notDelivered;
    public Money cancelled;

    /**
     * Null input gives null. Each field is taken from its own key with no cross-check between
     * them.
     */
    public static ShiftTotals fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        ShiftTotals obj = new ShiftTotals();
        // The order count is read as a Long through ModelSupport.lng, and it stays null when the
        // key is absent.
        obj.orders = ModelSupport.lng(m.get("orders"));
        obj.completed = Money.fromJson(m.get("completed"));
        obj.byPayment = ShiftTotalsByPayment.fromJson(m.get("by_payment"));
        obj.notCompleted = Money.fromJson(m.get("not_completed"));
        obj.notDelivered = ShiftTotalsNotDelivered.fromJson(m.get("not_delivered"));
        obj.cancelled = Money.fromJson(m.get("cancelled"));
        return obj;
    }

    @Override
    public Map<String, Object> toJson() {
        // orders is put as its raw Long, while every other field goes through ModelSupport.toJson.
        // All six keys are always present.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orders", this.orders);
        m.put("completed", ModelSupport.toJson(this.completed));
        m.put("by_payment", ModelSupport.toJson(this.byPayment));
        m.put("not_completed", ModelSupport.toJson(this.notCompleted));
        m.put("not_delivered", ModelSupport.toJson(this.notDelivered));
        m.put("cancelled", ModelSupport.toJson(this.cancelled));
        return m;
    }
}
