/*
 * Holds aggregate review figures: a count, an average, two unanswered counts, a distribution list,
 * and per-source and per-category breakdowns. Scalars and the list of Long values are copied
 * straight between the map and the fields. The two lists of nested models are built element by
 * element with their own fromJson and are turned back into maps with ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LodgingReviewListSummary implements JsonModel {

    public Long count;

    public Double average;

    public Long unanswered;

    public Long lowUnanswered;

    /**
     * Holds plain Long values, so toJson places the list directly instead of passing it through
     * ModelSupport.toJson.
     */
    public List<Long> distribution;

    public List<LodgingReviewListSummarySource> sources;

    public List<LodgingReviewListSummaryCategory> categories;

    public static LodgingReviewListSummary fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingReviewListSummary m = new LodgingReviewListSummary();
        m.count = ModelSupport.lng(o.get("count"));
        m.average = ModelSupport.dbl(o.get("average"));
        m.unanswered = ModelSupport.lng(o.get("unanswered"));
        // The key "low_unanswered" fills lowUnanswered, and toJson writes the same spelling back.
        m.lowUnanswered = ModelSupport.lng(o.get("low_unanswered"));
        m.distribution = ModelSupport.list(o.get("distribution"), v -> ModelSupport.lng(v));
        m.sources = ModelSupport.list(o.get("sources"), v -> LodgingReviewListSummarySource.fromJson(v));
        m.categories = ModelSupport.list(o.get("categories"), v -> LodgingReviewListSummaryCategory.fromJson(v));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("count", count);
        o.put("average", average);
        o.put("unanswered", unanswered);
        o.put("low_unanswered", lowUnanswered);
        o.put("distribution", distribution);
        o.put("sources", ModelSupport.toJson(sources));
        o.put("categories", ModelSupport.toJson(categories));
        return o;
    }
}
