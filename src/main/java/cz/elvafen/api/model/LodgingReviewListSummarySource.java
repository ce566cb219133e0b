/*
 * Represents one row of a review summary: a source string, a count and an average. It moves
 * between a JSON object map and fields under unchanged key names, with fromJson and toJson using
 * the same three keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LodgingReviewListSummarySource implements JsonModel {

    public String source;

    public Long count;

    public Double average;

    public static LodgingReviewListSummarySource fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingReviewListSummarySource m = new LodgingReviewListSummarySource();
        m.source = ModelSupport.str(o.get("source"));
        m.count = ModelSupport.lng(o.get("count"));
        m.average = ModelSupport.dbl(o.get("average"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("source", source);
        o.put("count", count);
        o.put("average", average);
        return o;
    }
}
