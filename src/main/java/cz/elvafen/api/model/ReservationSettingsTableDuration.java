/*
 * Holds one party-size bucket and its table occupancy time, read from and written to a JSON map
 * under "up_to_party_size" and "minutes".
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Table-occupancy duration for one party-size bucket. */
public final class ReservationSettingsTableDuration implements JsonModel {
    /** Bucket covers all parties up to this size. */
    public Long upToPartySize;

    /**
     * Occupancy length, in minutes, for parties in this bucket.
     */
    public Long minutes;

    /**
     * Null input gives null; both values are read as longs.
     */
    public static ReservationSettingsTableDuration fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final var model = new ReservationSettingsTableDuration();
        model.upToPartySize = ModelSupport.lng(m.get("up_to_party_size"));
        model.minutes = ModelSupport.lng(m.get("minutes"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        // Writes both keys every time, even when null.
        final Map<String, Object> m = new LinkedHashMap<>();
        m.put("up_to_party_size", this.upToPartySize);
        m.put("minutes", this.minutes);
        return m;
    }
}
