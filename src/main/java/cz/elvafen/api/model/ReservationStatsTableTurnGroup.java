/*
 * One party-size bucket comparing the planned table duration with measured turnover, mapped to and
 * from "up_to_party_size", "planned_minutes", "measured" and "median_minutes". The same bucket key
 * appears in ReservationSettingsTableDuration and in the suggestion model.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Actual-vs-planned turnover for one party-size bucket. */
public final class ReservationStatsTableTurnGroup implements JsonModel {
    /** Bucket covers all parties up to this size. */
    public Long upToPartySize;

    /**
     * Planned table duration for this bucket, in minutes.
     */
    public Long plannedMinutes;
    /**
     * Number of turnovers measured in this bucket.
     */
    public Long measured;

    /** Median measured turnover, in minutes. */
    public Long medianMinutes;

    /**
     * Null input gives null; every value is read as a long.
     */
    public static ReservationStatsTableTurnGroup fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final var model = new ReservationStatsTableTurnGroup();
        model.upToPartySize = ModelSupport.lng(m.get("up_to_party_size"));
        model.plannedMinutes = ModelSupport.lng(m.get("planned_minutes"));
        model.measured = ModelSupport.lng(m.get("measured"));
        model.medianMinutes = ModelSupport.lng(m.get("median_minutes"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        // All four keys are written every time, nulls included.
        final Map<String, Object> m = new LinkedHashMap<>();
        m.put("up_to_party_size", this.upToPartySize);
        m.put("planned_minutes", this.plannedMinutes);
        m.put("measured", this.measured);
        m.put("median_minutes", this.medianMinutes);
        return m;
    }
}
