/*
 * Splits an amount by payment method into five Money values: cash, card, meal voucher, company
 * account and invoice. Each key is read through Money.fromJson and written back through
 * ModelSupport.toJson, and every key is present in the output.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Schema <code>KitchenShiftSummaryByPayment</code>. */
public final class KitchenShiftSummaryByPayment implements JsonModel {
    public Money cash;
    public Money card;
    public Money mealVoucher;
    public Money companyAccount;
    public Money invoice;

    public KitchenShiftSummaryByPayment() {
    }

    /**
     * Null input returns null. The five amounts are independent, and nothing checks them against a
     * total in the enclosing summary.
     */
    public static KitchenShiftSummaryByPayment fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        KitchenShiftSummaryByPayment r = new KitchenShiftSummaryByPayment();
        r.cash = Money.fromJson(m.get("cash"));
        r.card = Money.fromJson(m.get("card"));
        r.mealVoucher = Money.fromJson(m.get("meal_voucher"));
        r.companyAccount = Money.fromJson(m.get("company_account"));
        r.invoice = Money.fromJson(m.get("invoice"));
        return r;
    }

    /**
     * Key order is cash, card, meal_voucher, company_account, invoice, the same order the courier
     * breakdown uses.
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
