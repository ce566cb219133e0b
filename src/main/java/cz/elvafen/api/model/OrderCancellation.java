/*
 * Records the cancellation details attached to an order, the at, by, reason_code and reason
 * strings, and converts them to and from a JSON object map. Order parses its cancellation key
 * through this class.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OrderCancellation implements JsonModel {
    public String at;
    public String by;
    public String reasonCode;
    public String reason;

    public static OrderCancellation fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        OrderCancellation x = new OrderCancellation();
        x.at = ModelSupport.str(m.get("at"));
        x.by = ModelSupport.str(m.get("by"));
        x.reasonCode = ModelSupport.str(m.get("reason_code"));
        x.reason = ModelSupport.str(m.get("reason"));
        return x;
    }

    @Override
    public Map<String, Object> toJson() {
        // All four keys are always written, null or not, unlike OrderCancel, which drops an unset
        // reason.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("at", at);
        o.put("by", by);
        o.put("reason_code", reasonCode);
        o.put("reason", reason);
        return o;
    }
}
