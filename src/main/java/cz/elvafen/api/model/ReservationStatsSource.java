/*
 * One booking-source row, mapping the "source" and "count" keys to fields and back.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** How many bookings came in through one source. */
public final class ReservationStatsSource implements JsonModel {
    /**
     * Source label, kept as the raw string.
     */
    public String source;
    /**
     * Bookings from this source in the window.
     */
    public Long count;

    /**
     * Null input gives null.
     */
    public static ReservationStatsSource fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final var model = new ReservationStatsSource();
        model.source = ModelSupport.str(m.get("source"));
        model.count = ModelSupport.lng(m.get("count"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        // Both keys are always written, in a fixed order.
        final Map<String, Object> m = new LinkedHashMap<>();
        m.put("source", this.source);
        m.put("count", this.count);
        return m;
    }
}
