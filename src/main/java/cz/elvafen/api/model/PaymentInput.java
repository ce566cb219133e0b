/*
 * Models a payment to record: method and status strings, a MoneyInput amount, and provider and
 * reference strings that toJson drops when null. fromJson reads all five keys without the null
 * skipping.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** A payment to record. {@code provider} and {@code reference} are left out
 * of the JSON when null. */
public final class PaymentInput implements JsonModel {

    public String method;
    public String status;
    /**
     * Typed MoneyInput rather than Money, so it is parsed by MoneyInput.fromJson and differs from
     * the Money used by Payment.
     */
    public MoneyInput amount;
    public String provider;
    public String reference;

    public PaymentInput() {
    }

    public static PaymentInput fromJson(Object _v) {
        if (_v == null) return null;
        Map<String, Object> _m = ModelSupport.obj(_v);
        PaymentInput _out = new PaymentInput();
        _out.method = ModelSupport.str(_m.get("method"));
        _out.status = ModelSupport.str(_m.get("status"));
        _out.amount = MoneyInput.fromJson(_m.get("amount"));
        _out.provider = ModelSupport.str(_m.get("provider"));
        _out.reference = ModelSupport.str(_m.get("reference"));
        return _out;
    }

    /**
     * method, status and amount are always put, even as null, while provider and reference are
     * skipped when null; with neither set, the map has three keys: method, status and amount.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> _m = new LinkedHashMap<>();
        _m.put("method", this.method);
        _m.put("status", this.status);
        _m.put("amount", ModelSupport.toJson(this.amount));
        if (this.provider != null) _m.put("provider", this.provider);
        if (this.reference != null) _m.put("reference", this.reference);
        return _m;
    }
}
