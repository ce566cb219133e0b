/*
 * Carries one suggested planned duration for a party-size bucket together with the figures behind
 * it, mapped to and from a JSON map with snake_case keys. It shares upToPartySize, plannedMinutes,
 * medianMinutes and measured with the group model and adds suggestedMinutes.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** A measurement-backed suggestion for the planned duration of one party-size bucket. */
public final class ReservationStatsTableTurnSuggestion implements JsonModel {
    /**
     * The bucket covers all parties up to this size.
     */
    public Long upToPartySize;
    /**
     * Current planned duration, in minutes.
     */
    public Long plannedMinutes;
    /**
     * Median measured turnover, in minutes.
     */
    public Long medianMinutes;

    /** Suggested planned duration, in minutes. */
    public Long suggestedMinutes;

    /**
     * Number of turnovers the suggestion rests on.
     */
    public Long measured;

    /**
     * Null input gives null; all five values are read as longs.
     */
    public static ReservationStatsTableTurnSuggestion fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final var model = new ReservationStatsTableTurnSuggestion();
        model.upToPartySize = ModelSupport.lng(m.get("up_to_party_size"));
        model.plannedMinutes = ModelSupport.lng(m.get("planned_minutes"));
        model.medianMinutes = ModelSupport.lng(m.get("median_minutes"));
        model.suggestedMinutes = ModelSupport.lng(m.get("suggested_minutes"));
        model.measured = ModelSupport.lng(m.get("measured"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        // All five keys are written every time.
        final Map<String, Object> m = new LinkedHashMap<>();
        m.put("up_to_party_size", this.upToPartySize);
        m.put("planned_minutes", this.plannedMinutes);
        m.put("median_minutes", this.medianMinutes);
        m.put("suggested_minutes", this.suggestedMinutes);
        m.put("measured", this.measured);
        return m;
    }
}
