/*
 * Holds the body for creating a punch and maps camelCase fields to snake_case keys such as
 * occurred_at. id and type are written on every call, so an unset value appears as an explicit
 * null entry.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Write shape for punch creation.
 * {@code occurredAt} and {@code credential} are left out of the JSON when null.
 */
public final class AttendancePunchCreate implements JsonModel {
    public String id;
    public String type;
    /** When the punch occurred. */
    public String occurredAt;
    /** Who the punch is for. */
    public StaffCredential credential;

    public AttendancePunchCreate() {}

    /**
     * A null input returns null. Otherwise occurred_at is read under the same snake_case key that
     * toJson writes.
     */
    public static AttendancePunchCreate fromJson(Object value) {
        if (value == null)
            return null;
        Map<String, Object> m = ModelSupport.obj(value);
        AttendancePunchCreate r = new AttendancePunchCreate();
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
        // Skipping a null value leaves the key out of the body entirely, which a receiver can tell
        // apart from a key sent with a null value.
        if (this.occurredAt != null) m.put("occurred_at", this.occurredAt);
        if (this.credential != null) m.put("credential", ModelSupport.toJson(this.credential));
        return m;
    }
}
