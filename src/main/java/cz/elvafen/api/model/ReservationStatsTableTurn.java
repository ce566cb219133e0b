/*
 * Holds table-turn telemetry: a measurement count plus lists of per-bucket comparisons and
 * suggested durations. fromJson builds each list by passing its elements to the group and
 * suggestion factories through ModelSupport.list. toJson turns them back with ModelSupport.toJson,
 * so both element types must keep their own fromJson and toJson in step.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Table-turn telemetry: measured turnover times set against the planned durations. */
public final class ReservationStatsTableTurn implements JsonModel {
    /** Turnovers measured. */
    public Long measured;

    /** Actual-vs-planned per party-size bucket. */
    public List<ReservationStatsTableTurnGroup> groups;

    /** Suggested changes to the planned durations. */
    public List<ReservationStatsTableTurnSuggestion> suggestions;

    /**
     * Null input gives null, leaving ReservationStats.tableTurn null when "table_turn" is absent.
     */
    public static ReservationStatsTableTurn fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final var model = new ReservationStatsTableTurn();
        model.measured = ModelSupport.lng(m.get("measured"));
        // Each array element becomes a model through its own fromJson.
        model.groups = ModelSupport.list(m.get("groups"), v -> ReservationStatsTableTurnGroup.fromJson(v));
        model.suggestions = ModelSupport.list(m.get("suggestions"), v -> ReservationStatsTableTurnSuggestion.fromJson(v));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> m = new LinkedHashMap<>();
        // All three keys are written on every call, nulls included.
        m.put("measured", this.measured);
        m.put("groups", ModelSupport.toJson(this.groups));
        m.put("suggestions", ModelSupport.toJson(this.suggestions));
        return m;
    }
}
