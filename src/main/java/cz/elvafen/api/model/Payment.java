/*
 * Converts a payment row between a JSON-style map and fields: id, method and status strings, a
 * Money amount, provider and reference strings, a voucher code and a second Money value named
 * forfeited. Both methods walk the same eight keys in the same order, using Money.fromJson and
 * ModelSupport.toJson for the money values and string reads for the rest.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** A payment row. */
public final class Payment implements JsonModel {

    public String id;
    public String method;
    public String status;
    public Money amount;
    public String provider;
    public String reference;
    public String voucherCode;
    /**
     * Read from and written to the forfeited key like amount; this class computes nothing from it.
     */
    public Money forfeited;

    public Payment() {
    }

    public static Payment fromJson(Object _v) {
        if (_v == null) return null;
        Map<String, Object> _m = ModelSupport.obj(_v);
        Payment _out = new Payment();
        _out.id = ModelSupport.str(_m.get("id"));
        _out.method = ModelSupport.str(_m.get("method"));
        _out.status = ModelSupport.str(_m.get("status"));
        _out.amount = Money.fromJson(_m.get("amount"));
        _out.provider = ModelSupport.str(_m.get("provider"));
        _out.reference = ModelSupport.str(_m.get("reference"));
        _out.voucherCode = ModelSupport.str(_m.get("voucher_code"));
        _out.forfeited = Money.fromJson(_m.get("forfeited"));
        return _out;
    }

    /**
     * Unlike PaymentInput, this method always writes provider and reference, even when they are
     * null.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> _m = new LinkedHashMap<>();
        _m.put("id", this.id);
        _m.put("method", this.method);
        _m.put("status", this.status);
        _m.put("amount", ModelSupport.toJson(this.amount));
        _m.put("provider", this.provider);
        _m.put("reference", this.reference);
        _m.put("voucher_code", this.voucherCode);
        _m.put("forfeited", ModelSupport.toJson(this.forfeited));
        return _m;
    }
}
