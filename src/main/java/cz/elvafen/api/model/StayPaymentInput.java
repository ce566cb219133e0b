/*
 * Request body for recording a payment on a stay folio: a MoneyInput amount, a payment method
 * string and an optional note. toJson always writes amount and method but adds note only when it
 * is non-null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** A payment to record on a stay folio. */
public final class StayPaymentInput implements JsonModel {
    /**
     * Payment amount, decoded with MoneyInput.fromJson, the same input type StayChargeInput uses
     * for its charge.
     */
    public MoneyInput amount;
    /** Payment method. */
    public String method;
    /** Optional operator note. */
    public String note;

    public static StayPaymentInput fromJson(Object v) {
        if (v == null) return null;
        var m = ModelSupport.obj(v);
        var o = new StayPaymentInput();
        o.amount = MoneyInput.fromJson(m.get("amount"));
        o.method = ModelSupport.str(m.get("method"));
        o.note = ModelSupport.str(m.get("note"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        var m = new LinkedHashMap<String, Object>();
        m.put("amount", ModelSupport.toJson(this.amount));
        m.put("method", this.method);
        if (this.note != null) {
            m.put("note", this.note);
        }
        return m;
    }

}
