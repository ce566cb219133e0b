/*
 * Holds one payment method line of a device's shift share (amount, tips and count) and maps it to
 * and from a JSON object map under the same keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PosShiftDevicePartPayment implements JsonModel {
    public String method;
    public Money amount;
    public Money tips;
    public Long count;

    /**
     * Null input gives null. method is kept as a plain string with no check against a set of known
     * methods, and count is read through ModelSupport.lng.
     */
    public static PosShiftDevicePartPayment fromJson(Object input) {
        if (input == null) return null;
        Map<String, Object> map = ModelSupport.obj(input);
        PosShiftDevicePartPayment out = new PosShiftDevicePartPayment();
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
