/*
 * Converts a review summary, a count and an average, between its JSON map and typed fields. The
 * count is read as Long and the average as Double.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Public Reviews — počet a průměr hodnocení. */
public final class LodgingStatsReviews implements JsonModel {
    public Long count;
    public Double average;

    public static LodgingStatsReviews fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingStatsReviews m = new LodgingStatsReviews();
        m.count = ModelSupport.lng(o.get("count"));
        m.average = ModelSupport.dbl(o.get("average"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // Both keys are always written, count before average, even when a field is null.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("count", count);
        o.put("average", average);
        return o;
    }
}
