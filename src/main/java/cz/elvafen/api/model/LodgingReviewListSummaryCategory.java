/*
 * Represents one category row of a review summary: a key string, an average and a count. It is
 * read from and written to a JSON object map under identical key names in both directions.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LodgingReviewListSummaryCategory implements JsonModel {

    public String key;

    public Double average;

    public Long count;

    public static LodgingReviewListSummaryCategory fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingReviewListSummaryCategory m = new LodgingReviewListSummaryCategory();
        m.key = ModelSupport.str(o.get("key"));
        // average is converted with ModelSupport.dbl and count with ModelSupport.lng, so the two
        // numeric fields have different Java types.
        m.average = ModelSupport.dbl(o.get("average"));
        m.count = ModelSupport.lng(o.get("count"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("key", key);
        o.put("average", average);
        o.put("count", count);
        return o;
    }
}
