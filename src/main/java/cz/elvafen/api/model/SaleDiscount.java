/*
 * Holds a named discount with a Money amount. fromJson hands amount to Money.fromJson, and toJson
 * hands it back through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SaleDiscount implements JsonModel {
    public String name;
    public cz.elvafen.api.model.Money amount;

    @SuppressWarnings("unchecked")
    public static SaleDiscount fromJson(Object value) {
        // Returns null for null input, so a null entry in Sale.discounts stays null.
        if (value == null) return null;
        java.util.Map<String, Object> obj = ModelSupport.obj(value);
        SaleDiscount inst = new SaleDiscount();
        inst.name = ModelSupport.str(obj.get("name"));
        // A missing amount leaves the field null rather than a zero Money.
        inst.amount = cz.elvafen.api.model.Money.fromJson(obj.get("amount"));
        return inst;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> toJson() {
        // Both keys are always written, name first, even when null.
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("name", name);
        obj.put("amount", ModelSupport.toJson(amount));
        return obj;
    }
}
