/*
 * Carries the single optional cancellation reason of a cancel request and converts it to and from
 * a JSON object map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OrderCancel implements JsonModel {
    public String reason;

    public static OrderCancel fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        OrderCancel x = new OrderCancel();
        x.reason = ModelSupport.str(m.get("reason"));
        return x;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        // With no reason set, the output is an empty map rather than one holding a null reason.
        if (reason != null) o.put("reason", reason);
        return o;
    }
}
