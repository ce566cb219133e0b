/*
 * Builds the request body for a deposit or withdrawal and can also read one back from a JSON
 * object map. The amount uses MoneyInput instead of Money, and an optional manager credential can
 * be attached.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Vstup vkladu nebo výběru do pokladny.
 */
public final class CashMovementInput implements JsonModel {
    public String id;
    public String kind;
    public MoneyInput amount;
    public String note;
    public String document;
    public String occurredAt;
    public StaffCredential managerCredential;

    public static CashMovementInput fromJson(Object value) {
        if (value == null) {
            return null;
        }
        Map<String, Object> o = ModelSupport.obj(value);
        CashMovementInput model = new CashMovementInput();
        model.id = ModelSupport.str(o.get("id"));
        model.kind = ModelSupport.str(o.get("kind"));
        model.amount = MoneyInput.fromJson(o.get("amount"));
        model.note = ModelSupport.str(o.get("note"));
        model.document = ModelSupport.str(o.get("document"));
        model.occurredAt = ModelSupport.str(o.get("occurred_at"));
        model.managerCredential = StaffCredential.fromJson(o.get("manager_credential"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        // id, kind and amount are always written, even if null. The four optional fields are left
        // out entirely when null, so the body never holds an explicit null for them. For example,
        // a movement with only kind and amount set yields exactly the keys id, kind and amount.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("kind", kind);
        m.put("amount", ModelSupport.toJson(amount));
        if (note != null) {
            m.put("note", note);
        }
        if (document != null) {
            m.put("document", document);
        }
        if (occurredAt != null) {
            m.put("occurred_at", occurredAt);
        }
        if (managerCredential != null) {
            m.put("manager_credential", ModelSupport.toJson(managerCredential));
        }
        return m;
    }
}
