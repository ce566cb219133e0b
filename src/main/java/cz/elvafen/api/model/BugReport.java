/*
 * Carries the server's acknowledgement of a submitted bug report: a short code, the time it was
 * received and a count of attached log events. Keys are snake_case, and toJson writes every field
 * on each call, including nulls.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BugReport implements JsonModel {
    /** Short report code. */
    public String code;
    public String receivedAt;
    /** Number of attached log events. */
    public Long logsAttached;

    public BugReport() {}

    public static BugReport fromJson(Object value) {
        if (value == null)
            return null;
        Map<String, Object> m = ModelSupport.obj(value);
        BugReport r = new BugReport();
        r.code = ModelSupport.str(m.get("code"));
        r.receivedAt = ModelSupport.str(m.get("received_at"));
        // logsAttached is a Long read through ModelSupport.lng, and it is not compared with the
        // number of logs that were sent.
        r.logsAttached = ModelSupport.lng(m.get("logs_attached"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", this.code);
        m.put("received_at", this.receivedAt);
        m.put("logs_attached", this.logsAttached);
        return m;
    }
}
