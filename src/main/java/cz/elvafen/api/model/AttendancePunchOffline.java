/*
 * Describes a punch captured while the terminal was offline, with the same fields and JSON keys as
 * AttendancePunchCreate. Both directions map occurredAt to occurred_at. Unlike the create shape,
 * toJson writes all four keys every time, so null fields become explicit null entries instead of
 * being dropped.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** A punch recorded offline. */
public final class AttendancePunchOffline implements JsonModel {
    public String id;
    public String type;
    /** When the punch actually happened. */
    public String occurredAt;
    public StaffCredential credential;

    public AttendancePunchOffline() {}

    /**
     * A null input returns null, and parsing of the nested credential is left to
     * StaffCredential.fromJson.
     */
    public static AttendancePunchOffline fromJson(Object value) {
        if (value == null)
            return null;
        Map<String, Object> m = ModelSupport.obj(value);
        AttendancePunchOffline r = new AttendancePunchOffline();
        r.id = ModelSupport.str(m.get("id"));
        r.type = ModelSupport.str(m.get("type"));
        r.occurredAt = ModelSupport.str(m.get("occurred_at"));
        r.credential = StaffCredential.fromJson(m.get("credential"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", this.id);
        m.put("type", this.type);
        m.put("occurred_at", this.occurredAt);
        m.put("credential", ModelSupport.toJson(this.credential));
        return m;
    }
}
