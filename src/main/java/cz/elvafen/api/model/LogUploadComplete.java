/*
 * Reports that a log upload finished, with the part count plus an optional line count, window and
 * digest. fromJson reads all five keys; toJson always writes parts, even when null, and adds each
 * remaining key only when its field is set.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Completion notice for a log upload.
 */
public final class LogUploadComplete implements JsonModel {

    /** Total parts uploaded; always sent. */
    public Long parts;

    /** Line count across all parts; omitted when null. */
    public Long lines;

    /**
     * Optional window bounds kept as strings; each is omitted from the output when null.
     */
    public String from;

    public String to;

    /** Optional SHA-256 digest. */
    public String sha256;

    public static LogUploadComplete fromJson(final Object value) {
        if (value == null) {
            return null;
        }
        final var o = ModelSupport.obj(value);
        final var r = new LogUploadComplete();
        r.parts = ModelSupport.lng(o.get("parts"));
        r.lines = ModelSupport.lng(o.get("lines"));
        r.from = ModelSupport.str(o.get("from"));
        r.to = ModelSupport.str(o.get("to"));
        r.sha256 = ModelSupport.str(o.get("sha256"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        // Example: parts 3 with every other field null serializes to the single entry parts=3.
        o.put("parts", this.parts);
        if (this.lines != null) {
            o.put("lines", this.lines);
        }
        if (this.from != null) {
            o.put("from", this.from);
        }
        if (this.to != null) {
            o.put("to", this.to);
        }
        if (this.sha256 != null) {
            o.put("sha256", this.sha256);
        }
        return o;
    }
}
