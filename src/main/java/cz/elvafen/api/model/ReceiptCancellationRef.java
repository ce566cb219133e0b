/*
 * Points from a receipt to the receipt that cancelled it, giving that receipt's id, issue time and
 * reason. Receipt reads it from its cancelled_by key, and fromJson returns null for null input.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Receipt cancellation ref. */
@SuppressWarnings("unchecked")
public final class ReceiptCancellationRef implements JsonModel {
    public String receiptId;
    public String issuedAt;
    public String reason;

    public static ReceiptCancellationRef fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> o = ModelSupport.obj(v);
        ReceiptCancellationRef m = new ReceiptCancellationRef();
        m.receiptId = ModelSupport.str(o.get("receipt_id"));
        m.issuedAt = ModelSupport.str(o.get("issued_at"));
        m.reason = ModelSupport.str(o.get("reason"));
        return m;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Map<String, Object> toJson() {
        // All three keys are always written, null or not, in the order receipt_id, issued_at,
        // reason, because the LinkedHashMap keeps insertion order.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("receipt_id", receiptId);
        o.put("issued_at", issuedAt);
        o.put("reason", reason);
        return o;
    }
}
