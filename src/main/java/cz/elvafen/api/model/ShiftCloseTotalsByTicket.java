/*
 * Splits shift close amounts between kitchen and bar tickets. Both are Money values read and
 * written under their own keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ShiftCloseTotalsByTicket implements JsonModel {
    public Money kitchen;
    public Money bar;

    /**
     * Null input gives null. Otherwise both amounts are decoded by Money.fromJson, and there is no
     * check that they add up to anything.
     */
    public static ShiftCloseTotalsByTicket fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        ShiftCloseTotalsByTicket obj = new ShiftCloseTotalsByTicket();
        obj.kitchen = Money.fromJson(m.get("kitchen"));
        obj.bar = Money.fromJson(m.get("bar"));
        return obj;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("kitchen", ModelSupport.toJson(this.kitchen));
        m.put("bar", ModelSupport.toJson(this.bar));
        return m;
    }
}
