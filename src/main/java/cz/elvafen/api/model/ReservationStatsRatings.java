/*
 * Summarizes guest ratings as a count, an average and a low-rating count, converted to and from a
 * JSON map with the same three keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Guest rating summary. */
public final class ReservationStatsRatings implements JsonModel {
    /** Ratings in the window. */
    public Long count;

    /**
     * Mean rating, read as a double while the two counts are longs.
     */
    public Double average;

    /** Of those, the low ratings. */
    public Long low;

    /**
     * Null input gives null, so absent ratings leave ReservationStats.ratings null.
     */
    public static ReservationStatsRatings fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final var model = new ReservationStatsRatings();
        model.count = ModelSupport.lng(m.get("count"));
        model.average = ModelSupport.dbl(m.get("average"));
        model.low = ModelSupport.lng(m.get("low"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        // Writes all three keys on every call, including nulls.
        final Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", this.count);
        m.put("average", this.average);
        m.put("low", this.low);
        return m;
    }
}
