/*
 * Carries the outcome of one punch within a batch submission, read from and written to the JSON
 * map shape shared by this model package. fromJson copies each key into a field and hands nested
 * objects to AttendancePunch, Problem and EmployeeRef. toJson rebuilds the map in the same fixed
 * key order and writes null fields as explicit null entries.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Result for one punch of a batch. */
public final class AttendancePunchBatchItem implements JsonModel {
    public String id;
    public String status;
    public Boolean retryable;
    public AttendancePunch punch;
    public Problem problem;
    public EmployeeRef employee;

    public AttendancePunchBatchItem() {}

    /**
     * A null input returns null rather than an empty item. A key missing from the map reaches its
     * converter as null, because Map.get returns null for absent keys.
     */
    public static AttendancePunchBatchItem fromJson(Object value) {
        if (value == null)
            return null;
        Map<String, Object> m = ModelSupport.obj(value);
        AttendancePunchBatchItem r = new AttendancePunchBatchItem();
        r.id = ModelSupport.str(m.get("id"));
        r.status = ModelSupport.str(m.get("status"));
        r.retryable = ModelSupport.bool(m.get("retryable"));
        r.punch = AttendancePunch.fromJson(m.get("punch"));
        r.problem = Problem.fromJson(m.get("problem"));
        r.employee = EmployeeRef.fromJson(m.get("employee"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", this.id);
        m.put("status", this.status);
        m.put("retryable", this.retryable);
        m.put("punch", ModelSupport.toJson(this.punch));
        m.put("problem", ModelSupport.toJson(this.problem));
        m.put("employee", ModelSupport.toJson(this.employee));
        return m;
    }
}
