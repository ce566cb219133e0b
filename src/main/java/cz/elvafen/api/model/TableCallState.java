/*
 * Mirrors a call record with table_id, visit_id, device_id and a version number on top of the
 * fields TableCall has. fromJson copies each snake_case key into a field, and toJson writes them
 * back in a fixed order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableCallState implements JsonModel {
    public String id;
    public String tableId;
    public String visitId;
    public String deviceId;
    public String kind;
    public String status;
    public String createdAt;
    public String acknowledgedAt;
    /**
     * Kept as a boxed Long so an absent version can be represented as null.
     */
    public Long version;

    public static TableCallState fromJson(Object json) {
        if (json == null) return null;
        final Map<String, Object> o = ModelSupport.obj(json);
        final TableCallState m = new TableCallState();
        m.id = ModelSupport.str(o.get("id"));
        m.tableId = ModelSupport.str(o.get("table_id"));
        m.visitId = ModelSupport.str(o.get("visit_id"));
        m.deviceId = ModelSupport.str(o.get("device_id"));
        m.kind = ModelSupport.str(o.get("kind"));
        m.status = ModelSupport.str(o.get("status"));
        m.createdAt = ModelSupport.str(o.get("created_at"));
        m.acknowledgedAt = ModelSupport.str(o.get("acknowledged_at"));
        m.version = ModelSupport.lng(o.get("version"));
        return m;
    }

    @Override public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", this.id);
        o.put("table_id", this.tableId);
        // Only visit_id and acknowledged_at are left out of the output when null; every other key,
        // version included, is always written, possibly as null. A round trip therefore keeps an
        // absent visit_id absent but turns an absent version into an explicit null.
        if (this.visitId != null) o.put("visit_id", this.visitId);
        o.put("device_id", this.deviceId);
        o.put("kind", this.kind);
        o.put("status", this.status);
        o.put("created_at", this.createdAt);
        if (this.acknowledgedAt != null) o.put("acknowledged_at", this.acknowledgedAt);
        o.put("version", this.version);
        return o;
    }
}
