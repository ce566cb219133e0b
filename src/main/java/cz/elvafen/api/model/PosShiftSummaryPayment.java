/*
 * Holds one payment method line of the whole shift summary (amount, tips and count) and maps it to
 * and from a JSON object map. PosShiftSummary reads a list of these from payments.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PosShiftSummaryPayment implements JsonModel {
    public String method;
    public Money amount;
    public Money tips;
    public Long count;

    /**
     * Null input gives null. amount and tips are delegated to Money.fromJson, and count to
     * ModelSupport.lng.
     */
    public static PosShiftSummaryPayment fromJson(Object input) {
        if (input == null) return null;
        Map<String, Object> map = ModelSupport.obj(input);
        PosShiftSummaryPayment out = new PosShiftSummaryPayment();
        out.method = ModelSupport.str(map.get("method"));
        out.amount = Money.fromJson(map.get("amount"));
        out.tips = Money.fromJson(map.get("tips"));
        out.count = ModelSupport.lng(map.get("count"));
        return out;
    }

    public Map<String, Object> toJson() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("method", method);
        out.put("amount", ModelSupport.toJson(amount));
        out.put("tips", ModelSupport.toJson(tips));
        out.put("count", count);
        return out;
    }
}
