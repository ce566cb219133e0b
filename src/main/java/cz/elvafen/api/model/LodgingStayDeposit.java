/*
 * Converts a deposit record, a Money amount plus status and due-date strings, between the JSON map
 * form and fields. The amount is parsed by Money.fromJson and written back through
 * ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Záloha: částka, stav a splatnost.
 */
public final class LodgingStayDeposit implements JsonModel {
    public Money amount;
    public String status;
    public String dueAt;

    public static LodgingStayDeposit fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingStayDeposit m = new LodgingStayDeposit();
        m.amount = Money.fromJson(o.get("amount"));
        m.status = ModelSupport.str(o.get("status"));
        m.dueAt = ModelSupport.str(o.get("due_at"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // All three keys are always written, amount first, even when the fields are null.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("amount", ModelSupport.toJson(amount));
        o.put("status", status);
        o.put("due_at", dueAt);
        return o;
    }
}
