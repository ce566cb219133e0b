/*
 * Reflects the state of one log upload: its ids, status text, the part indices already received
 * against the count expected, total bytes, window, detail, part size limit and expiry. fromJson
 * converts each key with the matching ModelSupport converter, reading parts_received element by
 * element as longs, and toJson writes all eleven keys back, nulls included.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Status of a log upload: received parts and limits.
 */
public final class LogUploadStatus implements JsonModel {

    public String id;

    public String requestId;

    public String status;

    /** Indices of the parts already received. */
    public List<Long> partsReceived;

    /**
     * A separate count; this class enforces no consistency between it and the indices in
     * partsReceived.
     */
    public Long partsExpected;

    public Long bytes;

    public String from;

    public String to;

    public String detail;

    /** Maximum part size in bytes. */
    public Long maxPartBytes;

    public String expiresAt;

    public static LogUploadStatus fromJson(final Object value) {
        if (value == null) {
            return null;
        }
        final var o = ModelSupport.obj(value);
        final var r = new LogUploadStatus();
        r.id = ModelSupport.str(o.get("id"));
        r.requestId = ModelSupport.str(o.get("request_id"));
        r.status = ModelSupport.str(o.get("status"));
        // Each element of parts_received passes through ModelSupport.lng, so the list holds Long
        // values.
        r.partsReceived = ModelSupport.list(o.get("parts_received"), x -> ModelSupport.lng(x));
        r.partsExpected = ModelSupport.lng(o.get("parts_expected"));
        r.bytes = ModelSupport.lng(o.get("bytes"));
        r.from = ModelSupport.str(o.get("from"));
        r.to = ModelSupport.str(o.get("to"));
        r.detail = ModelSupport.str(o.get("detail"));
        r.maxPartBytes = ModelSupport.lng(o.get("max_part_bytes"));
        r.expiresAt = ModelSupport.str(o.get("expires_at"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", this.id);
        o.put("request_id", this.requestId);
        o.put("status", this.status);
        // The list is placed directly rather than copied, so the returned map and this object
        // share the same list instance.
        o.put("parts_received", this.partsReceived);
        o.put("parts_expected", this.partsExpected);
        o.put("bytes", this.bytes);
        o.put("from", this.from);
        o.put("to", this.to);
        o.put("detail", this.detail);
        o.put("max_part_bytes", this.maxPartBytes);
        o.put("expires_at", this.expiresAt);
        return o;
    }
}
