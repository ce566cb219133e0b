/*
 * Describes a recorded failed delivery: reason, note, time of attempt, the employee involved,
 * where it happened and how many calls were made. fromJson builds the nested employee and location
 * through EmployeeRef.fromJson and DeliveryAttemptLocation.fromJson, and toJson writes every key,
 * passing the nested objects to ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Details of a failed delivery attempt.
 */
public final class NotDeliveredInfo implements JsonModel {

    public String reason;

    public String note;

    /**
     * The attempt time stays the string as received; no parsing happens here.
     */
    public String attemptedAt;

    public EmployeeRef employee;

    public DeliveryAttemptLocation location;

    public Long callAttempts;

    public static NotDeliveredInfo fromJson(final Object value) {
        if (value == null) {
            return null;
        }
        final var o = ModelSupport.obj(value);
        final var r = new NotDeliveredInfo();
        r.reason = ModelSupport.str(o.get("reason"));
        r.note = ModelSupport.str(o.get("note"));
        r.attemptedAt = ModelSupport.str(o.get("attempted_at"));
        r.employee = EmployeeRef.fromJson(o.get("employee"));
        r.location = DeliveryAttemptLocation.fromJson(o.get("location"));
        r.callAttempts = ModelSupport.lng(o.get("call_attempts"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        o.put("reason", this.reason);
        o.put("note", this.note);
        o.put("attempted_at", this.attemptedAt);
        // Nested objects are always put, so a null employee or location becomes whatever
        // ModelSupport.toJson returns for null.
        o.put("employee", ModelSupport.toJson(this.employee));
        o.put("location", ModelSupport.toJson(this.location));
        o.put("call_attempts", this.callAttempts);
        return o;
    }
}
