/*
 * Holds the two discount figures of a shift close, order-level and item-level. Both are Money
 * values converted in each direction.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ShiftCloseTotalsDiscounts implements JsonModel {
    public Money order;
    public Money items;

    /**
     * Null input gives null. order and items are read separately, so either can be null while the
     * other is set.
     */
    public static ShiftCloseTotalsDiscounts fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        ShiftCloseTotalsDiscounts obj = new ShiftCloseTotalsDiscounts();
        obj.order = Money.fromJson(m.get("order"));
        obj.items = Money.fromJson(m.get("items"));
        return obj;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order", ModelSupport.toJson(this.order));
        m.put("items", ModelSupport.toJson(this.items));
        return m;
    }
}
