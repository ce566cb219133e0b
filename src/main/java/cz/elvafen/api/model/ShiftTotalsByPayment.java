/*
 * Breaks shift takings down by payment method: cash, card, meal voucher, company account and
 * invoice. Each is a Money value converted by Money.fromJson and ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ShiftTotalsByPayment implements JsonModel {
    public Money cash;
    public Money card;
    public Money mealVoucher;
    public Money companyAccount;
    public Money invoice;

    /**
     * Null input gives null. Each method is read independently, so a missing one yields a null
     * field and not zero.
     */
    public static ShiftTotalsByPayment fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        ShiftTotalsByPayment obj = new ShiftTotalsByPayment();
        obj.cash = Money.fromJson(m.get("cash"));
        obj.card = Money.fromJson(m.get("card"));
        obj.mealVoucher = Money.fromJson(m.get("meal_voucher"));
        obj.companyAccount = Money.fromJson(m.get("company_account"));
        obj.invoice = Money.fromJson(m.get("invoice"));
        return obj;
    }

    @Override
    public Map<String, Object> toJson() {
        // The five keys are written in a fixed order, and a null field still produces its key.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cash", ModelSupport.toJson(this.cash));
        m.put("card", ModelSupport.toJson(this.card));
        m.put("meal_voucher", ModelSupport.toJson(this.mealVoucher));
        m.put("company_account", ModelSupport.toJson(this.companyAccount));
        m.put("invoice", ModelSupport.toJson(this.invoice));
        return m;
    }
}
