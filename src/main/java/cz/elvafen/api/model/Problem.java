/*
 * Typed form of an error payload: scalar fields such as type, title, status and detail, plus lists
 * of FieldError and EmployeeRef and a single PaidBy object. fromJson hands each nested value to
 * that type's own fromJson, and toJson sends it back through ModelSupport.toJson, while plain
 * strings and the status number are copied unchanged. Every key that is read is also written, in
 * the same order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Problem implements JsonModel {
    public String type;
    public String title;
    public Long status;
    public String code;
    public String detail;
    public String instance;
    public String requestId;
    public List<FieldError> errors;
    public String existingId;
    public List<EmployeeRef> candidates;
    public PaidBy paidBy;

    @SuppressWarnings("unchecked")
    public static Problem fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        Problem m = new Problem();
        m.type = ModelSupport.str(o.get("type"));
        m.title = ModelSupport.str(o.get("title"));
        // status is held as a Long read through ModelSupport.lng, and toJson puts that Long back
        // unchanged.
        m.status = ModelSupport.lng(o.get("status"));
        m.code = ModelSupport.str(o.get("code"));
        m.detail = ModelSupport.str(o.get("detail"));
        m.instance = ModelSupport.str(o.get("instance"));
        m.requestId = ModelSupport.str(o.get("request_id"));
        // Each element of "errors" goes through FieldError.fromJson; "candidates" below works the
        // same way with EmployeeRef.
        m.errors = ModelSupport.list(o.get("errors"), v -> FieldError.fromJson(v));
        m.existingId = ModelSupport.str(o.get("existing_id"));
        m.candidates = ModelSupport.list(o.get("candidates"), v -> EmployeeRef.fromJson(v));
        m.paidBy = PaidBy.fromJson(o.get("paid_by"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("type", type);
        o.put("title", title);
        o.put("status", status);
        o.put("code", code);
        o.put("detail", detail);
        o.put("instance", instance);
        o.put("request_id", requestId);
        o.put("errors", ModelSupport.toJson(errors));
        o.put("existing_id", existingId);
        o.put("candidates", ModelSupport.toJson(candidates));
        o.put("paid_by", ModelSupport.toJson(paidBy));
        return o;
    }
}
