/*
 * Request body for cancelling a stay receipt, carrying only a reason under "reason".
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Wraps a single reason string; toJson always includes "reason" and writes null when it is unset.
 */
public final class StayReceiptCancel implements JsonModel {
    /** Human-readable cancellation reason. */
    public String reason;

    public static StayReceiptCancel fromJson(Object v) {
        if (v == null) return null;
        var m = ModelSupport.obj(v);
        var o = new StayReceiptCancel();
        o.reason = ModelSupport.str(m.get("reason"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        var m = new LinkedHashMap<String, Object>();
        m.put("reason", this.reason);
        return m;
    }

}
