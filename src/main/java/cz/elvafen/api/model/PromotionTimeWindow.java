/*
 * Holds a from/to pair of strings read from keys of the same names. Nothing is parsed or ordered
 * here, so a window whose to comes before its from is kept exactly as given, and toJson writes
 * both keys back.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PromotionTimeWindow implements JsonModel {
    public String from;
    public String to;

    public static PromotionTimeWindow fromJson(Object v) {
        if (v == null) return null;
        Map<?, ?> m = ModelSupport.obj(v);
        PromotionTimeWindow r = new PromotionTimeWindow();
        r.from = ModelSupport.str(m.get("from"));
        r.to = ModelSupport.str(m.get("to"));
        return r;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("from", from);
        m.put("to", to);
        return m;
    }
}
