/*
 * Summarises a shift with start and end timestamps as strings and the break and worked durations
 * as Long counts of minutes. All four fields map to snake_case keys, and toJson writes every one
 * of them on each call, including nulls.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Summary of an employee's shift.
 */
public final class AttendanceShift implements JsonModel {
    public String startedAt;
    public String endedAt;
    public Long breakMinutes;
    public Long workedMinutes;

    public AttendanceShift() {}

    public static AttendanceShift fromJson(Object value) {
        if (value == null)
            return null;
        Map<String, Object> m = ModelSupport.obj(value);
        AttendanceShift r = new AttendanceShift();
        r.startedAt = ModelSupport.str(m.get("started_at"));
        r.endedAt = ModelSupport.str(m.get("ended_at"));
        // Both durations are read through ModelSupport.lng. workedMinutes is taken from the JSON
        // as given and is not computed here from the timestamps or from breakMinutes.
        r.breakMinutes = ModelSupport.lng(m.get("break_minutes"));
        r.workedMinutes = ModelSupport.lng(m.get("worked_minutes"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("started_at", this.startedAt);
        m.put("ended_at", this.endedAt);
        m.put("break_minutes", this.breakMinutes);
        m.put("worked_minutes", this.workedMinutes);
        return m;
    }
}
