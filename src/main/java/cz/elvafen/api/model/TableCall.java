/*
 * Maps a table call object between its JSON form and public String fields. Every value, including
 * the created_at and acknowledged_at timestamps, is kept as a raw string with no parsing.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableCall implements JsonModel {
    public String id;
    public String kind;
    public String status;
    public String createdAt;
    public String acknowledgedAt;

    public static TableCall fromJson(Object json) {
        if (json == null) return null;
        final Map<String, Object> o = ModelSupport.obj(json);
        final TableCall m = new TableCall();
        m.id = ModelSupport.str(o.get("id"));
        m.kind = ModelSupport.str(o.get("kind"));
        m.status = ModelSupport.str(o.get("status"));
        m.createdAt = ModelSupport.str(o.get("created_at"));
        m.acknowledgedAt = ModelSupport.str(o.get("acknowledged_at"));
        return m;
    }

    /**
     * All five keys are always written. A call whose acknowledgedAt is null therefore comes out
     * with acknowledged_at set to an explicit null instead of the key being absent.
     */
    @Override public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", this.id);
        o.put("kind", this.kind);
        o.put("status", this.status);
        o.put("created_at", this.createdAt);
        o.put("acknowledged_at", this.acknowledgedAt);
        return o;
    }
}
