/*
 * Represents a recorded cash-register deposit or withdrawal as it comes back in JSON, together
 * with the staff who recorded and approved it. fromJson uses EmployeeRef and Money parsing for the
 * keys that hold objects. toJson sends those nested values back through ModelSupport.toJson and
 * writes the string fields directly.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Vklad nebo výběr z pokladny.
 */
public final class CashMovement implements JsonModel {
    public String id;
    public String number;
    public String kind;
    public Money amount;
    public String note;
    public String document;
    public String occurredAt;
    public String recordedAt;
    public EmployeeRef recordedBy;
    /**
     * approvedBy is parsed the same way as recordedBy. When the key is absent, the map lookup
     * yields null and that null is handed to EmployeeRef.fromJson.
     */
    public EmployeeRef approvedBy;
    public String deviceId;

    public static CashMovement fromJson(Object value) {
        if (value == null) {
            return null;
        }
        Map<String, Object> o = ModelSupport.obj(value);
        CashMovement model = new CashMovement();
        model.id = ModelSupport.str(o.get("id"));
        model.number = ModelSupport.str(o.get("number"));
        model.kind = ModelSupport.str(o.get("kind"));
        model.amount = Money.fromJson(o.get("amount"));
        model.note = ModelSupport.str(o.get("note"));
        model.document = ModelSupport.str(o.get("document"));
        model.occurredAt = ModelSupport.str(o.get("occurred_at"));
        model.recordedAt = ModelSupport.str(o.get("recorded_at"));
        model.recordedBy = EmployeeRef.fromJson(o.get("recorded_by"));
        model.approvedBy = EmployeeRef.fromJson(o.get("approved_by"));
        model.deviceId = ModelSupport.str(o.get("device_id"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        // Unlike CashMovementInput, this writes every key, null values kept, in the same order as
        // the fields are declared.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("number", number);
        m.put("kind", kind);
        m.put("amount", ModelSupport.toJson(amount));
        m.put("note", note);
        m.put("document", document);
        m.put("occurred_at", occurredAt);
        m.put("recorded_at", recordedAt);
        m.put("recorded_by", ModelSupport.toJson(recordedBy));
        m.put("approved_by", ModelSupport.toJson(approvedBy));
        m.put("device_id", deviceId);
        return m;
    }
}
