/*
 * Holds one payment method line of an employee's shift share (amount, tips and count) and converts
 * it to and from a JSON object map, using the same keys in both directions.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PosShiftEmployeePartPayment implements JsonModel {
    public String method;
    public Money amount;
    public Money tips;
    public Long count;

    public static PosShiftEmployeePartPayment fromJson(Object input) {
        if (input == null) return null;
        Map<String, Object> map = ModelSupport.obj(input);
        PosShiftEmployeePartPayment out = new PosShiftEmployeePartPayment();
        out.method = ModelSupport.str(map.get("method"));
        out.amount = Money.fromJson(map.get("amount"));
        out.tips = Money.fromJson(map.get("tips"));
        out.count = ModelSupport.lng(map.get("count"));
        return out;
    }

    /**
     * Every key is written, null fields included. amount and tips go through ModelSupport.toJson,
     * while method and count are stored as they are.
     */
    public Map<String, Object> toJson() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("method", method);
        out.put("amount", ModelSupport.toJson(amount));
        out.put("tips", ModelSupport.toJson(tips));
        out.put("count", count);
        return out;
    }
}
