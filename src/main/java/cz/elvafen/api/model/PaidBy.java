/*
 * Converts one recorded payment between a JSON-style map and fields: a method string, Money amount
 * and tip, card brand, cardLast4, a gateway payment id and the payment time as a string. fromJson
 * reads snake_case keys and toJson writes all seven back in the same order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** A payment made, with its method, amount, tip and card details. */
public final class PaidBy implements JsonModel {

    public String method;
    public Money amount;
    /**
     * tip is a separate Money next to amount; this class does not add the two together.
     */
    public Money tip;
    public String cardBrand;
    public String cardLast4;
    public String gatewayPaymentId;
    /**
     * The payment time stays an unparsed string.
     */
    public String paidAt;

    public PaidBy() {
    }

    public static PaidBy fromJson(Object _v) {
        if (_v == null) return null;
        Map<String, Object> _m = ModelSupport.obj(_v);
        PaidBy _out = new PaidBy();
        _out.method = ModelSupport.str(_m.get("method"));
        _out.amount = Money.fromJson(_m.get("amount"));
        _out.tip = Money.fromJson(_m.get("tip"));
        _out.cardBrand = ModelSupport.str(_m.get("card_brand"));
        _out.cardLast4 = ModelSupport.str(_m.get("card_last4"));
        _out.gatewayPaymentId = ModelSupport.str(_m.get("gateway_payment_id"));
        _out.paidAt = ModelSupport.str(_m.get("paid_at"));
        return _out;
    }

    /**
     * All seven keys are written, null ones included; amount and tip go through
     * ModelSupport.toJson.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> _m = new LinkedHashMap<>();
        _m.put("method", this.method);
        _m.put("amount", ModelSupport.toJson(this.amount));
        _m.put("tip", ModelSupport.toJson(this.tip));
        _m.put("card_brand", this.cardBrand);
        _m.put("card_last4", this.cardLast4);
        _m.put("gateway_payment_id", this.gatewayPaymentId);
        _m.put("paid_at", this.paidAt);
        return _m;
    }
}
