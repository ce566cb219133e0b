/*
 * Represents one attendance punch: its id, the employee, a punch type, when it occurred and when
 * it was received, whether it was recorded offline, a state and the related shift. The employee
 * and shift are nested objects parsed by EmployeeRef.fromJson and AttendanceShift.fromJson. Every
 * other field is a string except the offline flag.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AttendancePunch implements JsonModel {
    public String id;
    public EmployeeRef employee;
    public String type;
    public String occurredAt;
    public String receivedAt;
    public Boolean offline;
    public String state;
    public AttendanceShift shift;

    public static AttendancePunch fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        AttendancePunch v = new AttendancePunch();
        v.id = ModelSupport.str(o.get("id"));
        v.employee = EmployeeRef.fromJson(o.get("employee"));
        v.type = ModelSupport.str(o.get("type"));
        // occurredAt and receivedAt are separate strings kept as given; nothing here parses or
        // compares them.
        v.occurredAt = ModelSupport.str(o.get("occurred_at"));
        v.receivedAt = ModelSupport.str(o.get("received_at"));
        v.offline = ModelSupport.bool(o.get("offline"));
        v.state = ModelSupport.str(o.get("state"));
        v.shift = AttendanceShift.fromJson(o.get("shift"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        // All eight keys are written, nulls included, with the nested employee and shift converted
        // through ModelSupport.toJson.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("employee", ModelSupport.toJson(employee));
        o.put("type", type);
        o.put("occurred_at", occurredAt);
        o.put("received_at", receivedAt);
        o.put("offline", offline);
        o.put("state", state);
        o.put("shift", ModelSupport.toJson(shift));
        return o;
    }
}
