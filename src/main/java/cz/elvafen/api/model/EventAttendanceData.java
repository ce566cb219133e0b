/*
 * Payload of an attendance change: a nested employee reference plus state and since strings,
 * parsed from a JSON map and written back to one.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventAttendanceData implements JsonModel {
    public EmployeeRef employee;
    public String state;
    public String since;

    public static EventAttendanceData fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> v = ModelSupport.obj(value);
        EventAttendanceData m = new EventAttendanceData();
        // The nested employee is delegated to EmployeeRef.fromJson, which gives null when the
        // employee key is absent.
        m.employee = EmployeeRef.fromJson(v.get("employee"));
        m.state = ModelSupport.str(v.get("state"));
        m.since = ModelSupport.str(v.get("since"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> source = new LinkedHashMap<>();
        // employee goes through ModelSupport.toJson, and the key is written even when the field is
        // null.
        source.put("employee", ModelSupport.toJson(employee));
        source.put("state", state);
        source.put("since", since);
        return source;
    }
}
