/*
 * One hour row of the stats breakdown, mapping the "hour" and "guests" keys to fields and back.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Guests booked starting in one hour of the day. */
public final class ReservationStatsHour implements JsonModel {
    /** Hour of the day the reservations start. */
    public Long hour;
    /**
     * Number of guests for this hour, not the number of bookings.
     */
    public Long guests;

    /**
     * Null input gives null; both values are read as longs.
     */
    public static ReservationStatsHour fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final var model = new ReservationStatsHour();
        model.hour = ModelSupport.lng(m.get("hour"));
        model.guests = ModelSupport.lng(m.get("guests"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        // Both keys are always written, in the same order as they are read.
        final Map<String, Object> m = new LinkedHashMap<>();
        m.put("hour", this.hour);
        m.put("guests", this.guests);
        return m;
    }
}
