/*
 * Carries a notice that a log upload was abandoned, with a reason and an optional message,
 * converted to and from the reason and message keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Abort notice for a log upload. */
public final class LogUploadAbort implements JsonModel {

    /** Abort reason code; always sent. */
    public String reason;

    public String message;

    public static LogUploadAbort fromJson(final Object value) {
        if (value == null) {
            return null;
        }
        final var o = ModelSupport.obj(value);
        final var r = new LogUploadAbort();
        r.reason = ModelSupport.str(o.get("reason"));
        r.message = ModelSupport.str(o.get("message"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        // Reason is put even when null, while message is left out when null, so an abort with no
        // message serializes to just the reason entry.
        o.put("reason", this.reason);
        if (this.message != null) {
            o.put("message", this.message);
        }
        return o;
    }
}
