/*
 * Holds the tips of a shift close as a total with cash and card parts. All three are Money values.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ShiftCloseTotalsTips implements JsonModel {
    public Money total;
    public Money cash;
    public Money card;

    /**
     * Null input gives null. The total is read from its own key, not computed from cash and card,
     * so the three are stored exactly as received.
     */
    public static ShiftCloseTotalsTips fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        ShiftCloseTotalsTips obj = new ShiftCloseTotalsTips();
        obj.total = Money.fromJson(m.get("total"));
        obj.cash = Money.fromJson(m.get("cash"));
        obj.card = Money.fromJson(m.get("card"));
        return obj;
    }

    @Override
    public Map<String, Object> toJson() {
        // All three keys are written in fixed order, even when null.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", ModelSupport.toJson(this.total));
        m.put("cash", ModelSupport.toJson(this.cash));
        m.put("card", ModelSupport.toJson(this.card));
        return m;
    }
}
