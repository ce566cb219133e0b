/*
 * Records an employee's current attendance state: the employee reference, a state string, since
 * when it holds and when the shift started. The employee is parsed by EmployeeRef.fromJson and
 * written back through ModelSupport.toJson, while the timestamps stay strings.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AttendancePresence implements JsonModel {
    public EmployeeRef employee;
    public String state;
    public String since;
    public String shiftStartedAt;

    public static AttendancePresence fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        AttendancePresence v = new AttendancePresence();
        // Only the employee is a nested object; state, since and shift_started_at are read as
        // strings.
        v.employee = EmployeeRef.fromJson(o.get("employee"));
        v.state = ModelSupport.str(o.get("state"));
        v.since = ModelSupport.str(o.get("since"));
        v.shiftStartedAt = ModelSupport.str(o.get("shift_started_at"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("employee", ModelSupport.toJson(employee));
        o.put("state", state);
        o.put("since", since);
        o.put("shift_started_at", shiftStartedAt);
        return o;
    }
}
