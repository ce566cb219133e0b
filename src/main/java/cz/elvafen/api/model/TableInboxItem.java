/*
 * Describes an inbox entry with string identifiers, a timestamp and a free-form payload object
 * whose values are read through ModelSupport.any rather than a typed model.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** One inbox row. */
public final class TableInboxItem implements JsonModel {
    public String id;
    public String kind;
    public String createdAt;
    public String deviceId;
    public String refId;
    public Map<String, Object> payload;

    public static TableInboxItem fromJson(Object json) {
        if (json == null) return null;
        final Map<String, Object> o = ModelSupport.obj(json);
        final TableInboxItem m = new TableInboxItem();
        m.id = ModelSupport.str(o.get("id"));
        m.kind = ModelSupport.str(o.get("kind"));
        m.createdAt = ModelSupport.str(o.get("created_at"));
        m.deviceId = ModelSupport.str(o.get("device_id"));
        m.refId = ModelSupport.str(o.get("ref_id"));
        // payload keeps arbitrary nested JSON. Its values are shaped by ModelSupport.any, and no
        // branch here depends on kind.
        m.payload = ModelSupport.map(o.get("payload"), v -> ModelSupport.any(v));
        return m;
    }

    @Override public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", this.id);
        o.put("kind", this.kind);
        o.put("created_at", this.createdAt);
        o.put("device_id", this.deviceId);
        o.put("ref_id", this.refId);
        // payload is put as the same map reference the field holds; it does not go through
        // ModelSupport.toJson the way nested models do.
        o.put("payload", this.payload);
        return o;
    }
}
