/*
 * Carries one received payment between JSON and fields. amount and tip are parsed through
 * MoneyInput.fromJson, and the rest stay strings. toJson always writes "method", "amount" and
 * "paid_at". It writes "tip", "gateway_payment_id", "card_brand" and "card_last4" only when they
 * are non-null, so those keys disappear from the output when unset.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Přijatá platba. */
public final class HandoverPayment implements JsonModel {
    public String method;
    public MoneyInput amount;
    public MoneyInput tip;
    public String gatewayPaymentId;
    public String cardBrand;
    public String cardLast4;
    public String paidAt;

    public static HandoverPayment fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        HandoverPayment v = new HandoverPayment();
        v.method = ModelSupport.str(m.get("method"));
        v.amount = MoneyInput.fromJson(m.get("amount"));
        v.tip = MoneyInput.fromJson(m.get("tip"));
        // The gateway and card fields are read on their own; nothing here requires them to be set
        // together.
        v.gatewayPaymentId = ModelSupport.str(m.get("gateway_payment_id"));
        v.cardBrand = ModelSupport.str(m.get("card_brand"));
        v.cardLast4 = ModelSupport.str(m.get("card_last4"));
        v.paidAt = ModelSupport.str(m.get("paid_at"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("method", method);
        m.put("amount", ModelSupport.toJson(amount));
        // Unlike amount, a null tip drops the key entirely instead of writing a null value.
        if (tip != null) m.put("tip", ModelSupport.toJson(tip));
        if (gatewayPaymentId != null) m.put("gateway_payment_id", gatewayPaymentId);
        if (cardBrand != null) m.put("card_brand", cardBrand);
        if (cardLast4 != null) m.put("card_last4", cardLast4);
        m.put("paid_at", paidAt);
        return m;
    }
}
