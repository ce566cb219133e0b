/*
 * Gathers the money figures of a shift close: the completed total, the breakdown by payment type,
 * the not-completed and cancelled amounts, and the tips, discounts, eet_registered and by-ticket
 * breakdowns. Plain amounts go to Money.fromJson, and each breakdown group goes to its own
 * ShiftCloseTotals class. toJson mirrors the same keys through ModelSupport.toJson, so one call
 * converts the whole nested tree.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shift close totals. Every amount is a Money object.
 */
public final class ShiftCloseTotals implements JsonModel {
    public Money completed;
    public ShiftCloseTotalsByPayment byPayment;
    public Money notCompleted;
    public Money cancelledOrders;
    public Money cancelledItems;
    public ShiftCloseTotalsTips tips;
    public ShiftCloseTotalsDiscounts discounts;
    public Money eetRegistered;
    public ShiftCloseTotalsByTicket byTicket;

    /**
     * Null input gives null. No field is checked against another, so a by_payment sum that differs
     * from completed is kept as received.
     */
    public static ShiftCloseTotals fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        ShiftCloseTotals obj = new ShiftCloseTotals();
        obj.completed = Money.fromJson(m.get("completed"));
        // by_payment, tips, discounts and by_ticket are objects rather than Money values, and each
        // is decoded by its own class.
        obj.byPayment = ShiftCloseTotalsByPayment.fromJson(m.get("by_payment"));
        obj.notCompleted = Money.fromJson(m.get("not_completed"));
        obj.cancelledOrders = Money.fromJson(m.get("cancelled_orders"));
        obj.cancelledItems = Money.fromJson(m.get("cancelled_items"));
        obj.tips = ShiftCloseTotalsTips.fromJson(m.get("tips"));
        obj.discounts = ShiftCloseTotalsDiscounts.fromJson(m.get("discounts"));
        obj.eetRegistered = Money.fromJson(m.get("eet_registered"));
        obj.byTicket = ShiftCloseTotalsByTicket.fromJson(m.get("by_ticket"));
        return obj;
    }

    @Override
    public Map<String, Object> toJson() {
        // Every field, nested or flat, passes through ModelSupport.toJson. Keys are written in the
        // fixed order above.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("completed", ModelSupport.toJson(this.completed));
        m.put("by_payment", ModelSupport.toJson(this.byPayment));
        m.put("not_completed", ModelSupport.toJson(this.notCompleted));
        m.put("cancelled_orders", ModelSupport.toJson(this.cancelledOrders));
        m.put("cancelled_items", ModelSupport.toJson(this.cancelledItems));
        m.put("tips", ModelSupport.toJson(this.tips));
        m.put("discounts", ModelSupport.toJson(this.discounts));
        m.put("eet_registered", ModelSupport.toJson(this.eetRegistered));
        m.put("by_ticket", ModelSupport.toJson(this.byTicket));
        return m;
    }
}
