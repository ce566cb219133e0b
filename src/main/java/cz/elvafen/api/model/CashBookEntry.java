/*
 * Maps one deposit or withdrawal line of the cash book to and from a JSON object map. Apart from
 * the amount, which goes through Money, every field is a plain string stored under its snake_case
 * name. toJson writes back exactly the keys that fromJson reads.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Jeden vklad nebo výběr v peněžním deníku.
 */
public final class CashBookEntry implements JsonModel {
    public String number;
    public String kind;
    public Money amount;
    public String note;
    public String document;
    public String occurredAt;
    public String recordedBy;
    public String deviceId;
    public String posMovementId;
    /**
     * deletedAt and deletedBy are read and written like the other strings. Nothing here acts on
     * them, so a deleted entry still round-trips with all its fields.
     */
    public String deletedAt;
    public String deletedBy;

    /**
     * A null input gives null. Otherwise a new entry is built field by field from the map.
     */
    public static CashBookEntry fromJson(Object value) {
        if (value == null) {
            return null;
        }
        Map<String, Object> o = ModelSupport.obj(value);
        CashBookEntry model = new CashBookEntry();
        model.number = ModelSupport.str(o.get("number"));
        model.kind = ModelSupport.str(o.get("kind"));
        model.amount = Money.fromJson(o.get("amount"));
        model.note = ModelSupport.str(o.get("note"));
        model.document = ModelSupport.str(o.get("document"));
        model.occurredAt = ModelSupport.str(o.get("occurred_at"));
        model.recordedBy = ModelSupport.str(o.get("recorded_by"));
        model.deviceId = ModelSupport.str(o.get("device_id"));
        model.posMovementId = ModelSupport.str(o.get("pos_movement_id"));
        model.deletedAt = ModelSupport.str(o.get("deleted_at"));
        model.deletedBy = ModelSupport.str(o.get("deleted_by"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        // All eleven keys are written, null ones included, in the order listed here.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("number", number);
        m.put("kind", kind);
        m.put("amount", ModelSupport.toJson(amount));
        m.put("note", note);
        m.put("document", document);
        m.put("occurred_at", occurredAt);
        m.put("recorded_by", recordedBy);
        m.put("device_id", deviceId);
        m.put("pos_movement_id", posMovementId);
        m.put("deleted_at", deletedAt);
        m.put("deleted_by", deletedBy);
        return m;
    }
}
