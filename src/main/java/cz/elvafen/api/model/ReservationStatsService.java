/*
 * One bookable service's row in the stats breakdown, mapping "service_id", "name" and "count" to
 * fields and back.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** One bookable service's bookings in the window. */
public final class ReservationStatsService implements JsonModel {
    /**
     * Read from the "service_id" key.
     */
    public String serviceId;
    public String name;
    /**
     * Bookings for this service in the window.
     */
    public Long count;

    /**
     * Null input gives null; the three keys are read into the matching fields.
     */
    public static ReservationStatsService fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final var model = new ReservationStatsService();
        model.serviceId = ModelSupport.str(m.get("service_id"));
        model.name = ModelSupport.str(m.get("name"));
        model.count = ModelSupport.lng(m.get("count"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        // All keys are written each time, null values included.
        final Map<String, Object> m = new LinkedHashMap<>();
        m.put("service_id", this.serviceId);
        m.put("name", this.name);
        m.put("count", this.count);
        return m;
    }
}
