/*
 * Carries the opening amount and time of a new cash book and converts them to and from a JSON
 * object map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Počáteční pokladní stav nového peněžního deníku.
 */
public final class CashBookOpening implements JsonModel {
    public Money amount;
    public String occurredAt;

    /**
     * Null in gives null out. The amount is parsed by Money, and the time is kept as the raw
     * string.
     */
    public static CashBookOpening fromJson(Object value) {
        if (value == null) {
            return null;
        }
        Map<String, Object> o = ModelSupport.obj(value);
        CashBookOpening model = new CashBookOpening();
        model.amount = Money.fromJson(o.get("amount"));
        model.occurredAt = ModelSupport.str(o.get("occurred_at"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        // Both keys are always written, even when their fields are null.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("amount", ModelSupport.toJson(amount));
        m.put("occurred_at", occurredAt);
        return m;
    }
}
