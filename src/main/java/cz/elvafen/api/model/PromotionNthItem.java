/*
 * Holds the three plain values of an nth-item effect: every and percent are read as Long through
 * ModelSupport.lng, and loyalty as Boolean through ModelSupport.bool. toJson writes all three back
 * under the same keys even when they are null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PromotionNthItem implements JsonModel {
    public Long every;
    public Long percent;
    public Boolean loyalty;

    public static PromotionNthItem fromJson(Object v) {
        if (v == null) return null;
        Map<?, ?> m = ModelSupport.obj(v);
        PromotionNthItem r = new PromotionNthItem();
        r.every = ModelSupport.lng(m.get("every"));
        r.percent = ModelSupport.lng(m.get("percent"));
        r.loyalty = ModelSupport.bool(m.get("loyalty"));
        return r;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("every", every);
        m.put("percent", percent);
        m.put("loyalty", loyalty);
        return m;
    }
}
