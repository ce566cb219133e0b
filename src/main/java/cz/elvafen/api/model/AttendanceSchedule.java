/*
 * Represents the planned schedule of one employee between from and to, holding the employee
 * reference and a list of schedule items. fromJson builds each item through
 * AttendanceScheduleItem.fromJson and the employee through EmployeeRef.fromJson. toJson writes
 * employee, from, to and items in that fixed order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The employee's planned schedule over a range.
 */
public final class AttendanceSchedule implements JsonModel {
    public EmployeeRef employee;
    public String from;
    public String to;
    public List<AttendanceScheduleItem> items;

    public AttendanceSchedule() {}

    public static AttendanceSchedule fromJson(Object value) {
        if (value == null)
            return null;
        Map<String, Object> m = ModelSupport.obj(value);
        AttendanceSchedule r = new AttendanceSchedule();
        r.employee = EmployeeRef.fromJson(m.get("employee"));
        // from and to are kept as the raw strings from the JSON, and nothing here parses them or
        // checks that one comes before the other.
        r.from = ModelSupport.str(m.get("from"));
        r.to = ModelSupport.str(m.get("to"));
        r.items = ModelSupport.list(m.get("items"),
                v -> AttendanceScheduleItem.fromJson(v));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("employee", ModelSupport.toJson(this.employee));
        m.put("from", this.from);
        m.put("to", this.to);
        m.put("items", ModelSupport.toJson(this.items));
        return m;
    }
}
