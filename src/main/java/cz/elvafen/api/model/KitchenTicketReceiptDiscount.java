/*
 * Maps one named discount on a receipt, a name and a Money amount. The amount is decoded by
 * Money.fromJson and encoded through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KitchenTicketReceiptDiscount implements JsonModel {
    public String name;
    public Money amount;

    public static KitchenTicketReceiptDiscount fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> m = ModelSupport.obj(v);
        KitchenTicketReceiptDiscount out = new KitchenTicketReceiptDiscount();
        out.name = ModelSupport.str(m.get("name"));
        out.amount = Money.fromJson(m.get("amount"));
        return out;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        // The amount goes through ModelSupport.toJson like the other Money values, and both keys
        // are always present.
        m.put("amount", ModelSupport.toJson(amount));
        return m;
    }
}
