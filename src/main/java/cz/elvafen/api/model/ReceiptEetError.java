/*
 * Holds the code and message of an eet error and converts them to and from a JSON-style map. Both
 * keys are always written, and fromJson returns null for null input.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Receipt eet error. */
@SuppressWarnings("unchecked")
public final class ReceiptEetError implements JsonModel {
    /**
     * code is a String here, while ReceiptEetWarning keeps its code as a Long, so the two are read
     * through different ModelSupport helpers.
     */
    public String code;
    public String message;

    public static ReceiptEetError fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> o = ModelSupport.obj(v);
        ReceiptEetError m = new ReceiptEetError();
        m.code = ModelSupport.str(o.get("code"));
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
