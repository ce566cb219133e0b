/*
 * Carries whether the terminal may work offline and for how many hours, read from allowed and
 * max_age_hours. Both fields use boxed types, so either can hold null, and toJson writes a null
 * back as an explicit null rather than as false or zero.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Offline-terminal settings. */
public final class AttendanceTerminalOffline implements JsonModel {
    /** Whether the offline terminal is allowed. */
    public Boolean allowed;
    /** Maximum offline age, in hours. */
    public Long maxAgeHours;

    public AttendanceTerminalOffline() {}

    public static AttendanceTerminalOffline fromJson(Object value) {
        if (value == null)
            return null;
        Map<String, Object> m = ModelSupport.obj(value);
        AttendanceTerminalOffline r = new AttendanceTerminalOffline();
        r.allowed = ModelSupport.bool(m.get("allowed"));
        // maxAgeHours is read as a Long, and no range or sign check is applied here.
        r.maxAgeHours = ModelSupport.lng(m.get("max_age_hours"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("allowed", this.allowed);
        m.put("max_age_hours", this.maxAgeHours);
        return m;
    }
}
