/*
 * Wraps a single promo code string: fromJson reads the code key and returns null for null input,
 * and toJson always writes the code key back, even when its value is null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PromoCodeInput implements JsonModel {
    public String code;

    public static PromoCodeInput fromJson(Object v) {
        if (v == null) return null;
        Map<?, ?> m = ModelSupport.obj(v);
        PromoCodeInput r = new PromoCodeInput();
        r.code = ModelSupport.str(m.get("code"));
        return r;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        return m;
    }
}
