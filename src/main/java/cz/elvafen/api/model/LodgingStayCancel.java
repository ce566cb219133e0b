/*
 * Builds the body of a cancel request, a reason text and a keep-deposit flag, and can read it back
 * from a JSON map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Důvod zrušení a rozhodnutí o záloze. Nenastavená pole se neodesílají.
 */
public final class LodgingStayCancel implements JsonModel {
    public String reason;
    public Boolean keepDeposit;

    public static LodgingStayCancel fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingStayCancel m = new LodgingStayCancel();
        m.reason = ModelSupport.str(o.get("reason"));
        m.keepDeposit = ModelSupport.bool(o.get("keep_deposit"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        // For example, reason "x" with keepDeposit null yields a map holding only reason, and both
        // null yields an empty map. So keep_deposit is absent rather than false.
        if (reason != null) o.put("reason", reason);
        if (keepDeposit != null) o.put("keep_deposit", keepDeposit);
        return o;
    }
}
