/*
 * Holds a courier-level payment breakdown with the same five Money keys as
 * KitchenShiftSummaryByPayment, in a separate class. Money.fromJson reads each amount and
 * ModelSupport.toJson writes it back. The two types are distinct, so an instance of one cannot be
 * passed where the other is expected.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Schema <code>KitchenShiftSummaryCourierByPayment</code>. */
public final class KitchenShiftSummaryCourierByPayment implements JsonModel {
    public Money cash;
    public Money card;
    public Money mealVoucher;
    public Money companyAccount;
    public Money invoice;

    public KitchenShiftSummaryCourierByPayment() {
    }

    /**
     * Null input returns null, and no total is computed from the five amounts.
     */
    public static KitchenShiftSummaryCourierByPayment fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        KitchenShiftSummaryCourierByPayment r = new KitchenShiftSummaryCourierByPayment();
        r.cash = Money.fromJson(m.get("cash"));
        r.card = Money.fromJson(m.get("card"));
        r.mealVoucher = Money.fromJson(m.get("meal_voucher"));
        r.companyAccount = Money.fromJson(m.get("company_account"));
        r.invoice = Money.fromJson(m.get("invoice"));
        return r;
    }

    /**
     * Every key is written, in the same order as the shift-level breakdown.
     */
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("cash", ModelSupport.toJson(this.cash));
        m.put("card", ModelSupport.toJson(this.card));
        m.put("meal_voucher", ModelSupport.toJson(this.mealVoucher));
        m.put("company_account", ModelSupport.toJson(this.companyAccount));
        m.put("invoice", ModelSupport.toJson(this.invoice));
        return m;
    }
}
