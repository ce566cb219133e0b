/*
 * Holds a heartbeat reply: server_time as a raw string, plus inbox_pending and online_seconds as
 * Longs. Each is copied one to one between a JSON key and a field.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableHeartbeat implements JsonModel {
    public String serverTime;
    public Long inboxPending;
    public Long onlineSeconds;

    public static TableHeartbeat fromJson(Object json) {
        if (json == null) return null;
        final Map<String, Object> o = ModelSupport.obj(json);
        final TableHeartbeat m = new TableHeartbeat();
        m.serverTime = ModelSupport.str(o.get("server_time"));
        m.inboxPending = ModelSupport.lng(o.get("inbox_pending"));
        m.onlineSeconds = ModelSupport.lng(o.get("online_seconds"));
        return m;
    }

    @Override public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        // All three keys are always written, so a missing count becomes an explicit null rather
        // than zero.
        o.put("server_time", this.serverTime);
        o.put("inbox_pending", this.inboxPending);
        o.put("online_seconds", this.onlineSeconds);
        return o;
    }
}
