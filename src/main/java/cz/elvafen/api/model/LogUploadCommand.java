/*
 * Describes a request to upload logs: an identifier, a reason, a from and to window, extra detail
 * and a list of upload targets. fromJson parses each uploads element with
 * LogUploadTarget.fromJson, and toJson writes every key, nulls included, turning the targets back
 * into maps through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Log upload request with its upload targets. */
public final class LogUploadCommand implements JsonModel {

    public String requestId;

    public String reason;

    /** Start of the requested log window. */
    public String from;

    /** End of the requested log window. */
    public String to;

    public String detail;

    /**
     * One command can carry several targets, each with its own upload id, URL, part size limit and
     * expiry.
     */
    public List<LogUploadTarget> uploads;

    public static LogUploadCommand fromJson(final Object value) {
        if (value == null) {
            return null;
        }
        final var o = ModelSupport.obj(value);
        final var r = new LogUploadCommand();
        r.requestId = ModelSupport.str(o.get("request_id"));
        r.reason = ModelSupport.str(o.get("reason"));
        r.from = ModelSupport.str(o.get("from"));
        r.to = ModelSupport.str(o.get("to"));
        r.detail = ModelSupport.str(o.get("detail"));
        r.uploads = ModelSupport.list(o.get("uploads"), x -> LogUploadTarget.fromJson(x));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        // Key order follows field order because the map is a LinkedHashMap; from and to are sent
        // as the strings held, with no format check here.
        o.put("request_id", this.requestId);
        o.put("reason", this.reason);
        o.put("from", this.from);
        o.put("to", this.to);
        o.put("detail", this.detail);
        o.put("uploads", ModelSupport.toJson(this.uploads));
        return o;
    }
}
