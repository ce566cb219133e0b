/*
 * Counts the orders of a shift that were not delivered, alongside their Money total. It converts
 * both to and from JSON.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ShiftTotalsNotDelivered implements JsonModel {
    public Long orders;
    public Money total;

    /**
     * Null input gives null. orders is read through ModelSupport.lng and total through
     * Money.fromJson, each from its own key.
     */
    public static ShiftTotalsNotDelivered fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        ShiftTotalsNotDelivered obj = new ShiftTotalsNotDelivered();
        obj.orders = ModelSupport.lng(m.get("orders"));
        obj.total = Money.fromJson(m.get("total"));
        return obj;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orders", this.orders);
        m.put("total", ModelSupport.toJson(this.total));
        return m;
    }
}
