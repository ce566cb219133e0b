/*
 * Wraps a list of feedback entries together with a count and an average. fromJson decodes each
 * element of data with ReservationFeedback.fromJson, and toJson serializes the list back through
 * ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Seznam hodnocení spokojenosti včetně počtu a průměru.
 * Odkazuje na: {@link ReservationFeedback}.
 */
public final class ReservationFeedbackList implements JsonModel {

    public List<ReservationFeedback> data;

    /**
     * Read from its own key and not derived from data.size(); nothing here keeps the two in step.
     */
    public Long count;

    /** Průměrné hodnocení. */
    public Double average;

    /** Sestaví seznam hodnocení spokojenosti z odpovědi serveru. */
    public static ReservationFeedbackList fromJson(Object dev) {
        if (dev == null) { return null; }
        Map<String, Object> o = ModelSupport.obj(dev);
        ReservationFeedbackList m = new ReservationFeedbackList();
        m.data = ModelSupport.list(o.get("data"), v -> ReservationFeedback.fromJson(v));
        m.count = ModelSupport.lng(o.get("count"));
        // Decoded with ModelSupport.dbl, so the average can carry a fraction such as 4.5, unlike
        // the whole-number Long rating of each entry.
        m.average = ModelSupport.dbl(o.get("average"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("data", ModelSupport.toJson(data));
        o.put("count", count);
        o.put("average", average);
        return o;
    }

}
