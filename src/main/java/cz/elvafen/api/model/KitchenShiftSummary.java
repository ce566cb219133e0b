/*
 * Aggregates shift totals: an order count; completed, not-completed and cancelled amounts as
 * Money; a breakdown by payment method; a not-delivered count with its total; and a list of
 * per-courier summaries. Each nested part is read and written by its own model class, so this
 * class only wires keys to types. Per-courier entries use the same keys through
 * KitchenShiftSummaryCourier, which holds a courier reference instead of courierId.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Schema <code>KitchenShiftSummary</code>. */
public final class KitchenShiftSummary implements JsonModel {
    public Long orders;
    public Money completed;
    public KitchenShiftSummaryByPayment byPayment;
    public Money notCompleted;
    public KitchenShiftSummaryNotDelivered notDelivered;
    public Money cancelled;
    /**
     * A plain id string, while each entry in couriers carries an EmployeeRef.
     */
    public String courierId;
    public List<KitchenShiftSummaryCourier> couriers;

    public KitchenShiftSummary() {
    }

    public static KitchenShiftSummary fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        KitchenShiftSummary r = new KitchenShiftSummary();
        r.orders = ModelSupport.lng(m.get("orders"));
        r.completed = Money.fromJson(m.get("completed"));
        r.byPayment = KitchenShiftSummaryByPayment.fromJson(m.get("by_payment"));
        r.notCompleted = Money.fromJson(m.get("not_completed"));
        r.notDelivered = KitchenShiftSummaryNotDelivered.fromJson(m.get("not_delivered"));
        r.cancelled = Money.fromJson(m.get("cancelled"));
        r.courierId = ModelSupport.str(m.get("courier_id"));
        // Elements are built by KitchenShiftSummaryCourier.fromJson.
        r.couriers = ModelSupport.list(m.get("couriers"), KitchenShiftSummaryCourier::fromJson);
        return r;
    }

    /**
     * All eight keys are written, with nested values through ModelSupport.toJson and nulls
     * included.
     */
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("orders", this.orders);
        m.put("completed", ModelSupport.toJson(this.completed));
        m.put("by_payment", ModelSupport.toJson(this.byPayment));
        m.put("not_completed", ModelSupport.toJson(this.notCompleted));
        m.put("not_delivered", ModelSupport.toJson(this.notDelivered));
        m.put("cancelled", ModelSupport.toJson(this.cancelled));
        m.put("courier_id", this.courierId);
        m.put("couriers", ModelSupport.toJson(this.couriers));
        return m;
    }
}
