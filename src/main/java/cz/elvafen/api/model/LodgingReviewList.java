/*
 * Wraps a review listing as one summary object plus a list of reviews. fromJson hands "summary" to
 * LodgingReviewListSummary.fromJson and each "data" element to LodgingReview.fromJson; toJson
 * sends both back through ModelSupport.toJson, which turns the nested models into maps again.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LodgingReviewList implements JsonModel {

    public LodgingReviewListSummary summary;

    public List<LodgingReview> data;

    public static LodgingReviewList fromJson(Object value) {
        // Null input returns null.
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingReviewList m = new LodgingReviewList();
        m.summary = LodgingReviewListSummary.fromJson(o.get("summary"));
        m.data = ModelSupport.list(o.get("data"), v -> LodgingReview.fromJson(v));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("summary", ModelSupport.toJson(summary));
        o.put("data", ModelSupport.toJson(data));
        return o;
    }
}
