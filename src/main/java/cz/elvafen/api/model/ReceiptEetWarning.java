/*
 * Holds one warning of a ReceiptEet, a numeric code and a message, and converts it to and from a
 * JSON-style map. Both keys are always written, and fromJson returns null for null input.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Receipt eet warning. */
@SuppressWarnings("unchecked")
public final class ReceiptEetWarning implements JsonModel {
    /**
     * code is read through ModelSupport.lng into a Long, unlike the String code of
     * ReceiptEetError, and toJson puts that Long back unchanged.
     */
    public Long code;
    public String message;

    public static ReceiptEetWarning fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> o = ModelSupport.obj(v);
        ReceiptEetWarning m = new ReceiptEetWarning();
        m.code = ModelSupport.lng(o.get("code"));
        m.message = ModelSupport.str(o.get("message"));
        return m;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("code", code);
        o.put("message", message);
        return o;
    }
}
