/*
 * Holds a statistics report for a period bounded by the from and to strings: two KPI blocks, daily
 * rows, several breakdown lists and a reviews block. fromJson builds each nested part with its own
 * type's fromJson, and builds the lists element by element through ModelSupport.list. toJson hands
 * every nested part to ModelSupport.toJson and writes from and to as raw strings. Key order in the
 * output follows the order of the put calls.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LodgingStats implements JsonModel {

    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    public String from;

    public String to;

    public LodgingStatsKpi kpi;

    /**
     * Uses the same LodgingStatsKpi type as kpi but is read from the "previous" key, so both
     * blocks parse and serialize the same way.
     */
    public LodgingStatsKpi previous;

    public List<LodgingStatsDay> days;

    public List<LodgingStatsRoomType> roomTypes;

    public List<LodgingStatsSource> sources;

    public List<LodgingStatsCountry> countries;

    public List<LodgingStatsAge> ages;

    public List<LodgingStatsService> services;

    public List<LodgingStatsPackage> packages;

    public List<LodgingStatsGuestPassEntry> guestPassEntries;

    /**
     * A single object rather than a list, so it goes through LodgingStatsReviews.fromJson
     * directly.
     */
    public LodgingStatsReviews reviews;

    public static LodgingStats fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingStats m = new LodgingStats();
        m.from = ModelSupport.str(o.get("from"));
        m.to = ModelSupport.str(o.get("to"));
        m.kpi = LodgingStatsKpi.fromJson(o.get("kpi"));
        m.previous = LodgingStatsKpi.fromJson(o.get("previous"));
        m.days = ModelSupport.list(o.get("days"), v -> LodgingStatsDay.fromJson(v));
        m.roomTypes = ModelSupport.list(o.get("room_types"), v -> LodgingStatsRoomType.fromJson(v));
        m.sources = ModelSupport.list(o.get("sources"), v -> LodgingStatsSource.fromJson(v));
        m.countries = ModelSupport.list(o.get("countries"), v -> LodgingStatsCountry.fromJson(v));
        m.ages = ModelSupport.list(o.get("ages"), v -> LodgingStatsAge.fromJson(v));
        m.services = ModelSupport.list(o.get("services"), v -> LodgingStatsService.fromJson(v));
        m.packages = ModelSupport.list(o.get("packages"), v -> LodgingStatsPackage.fromJson(v));
        // The snake_case keys room_types and guest_pass_entries map to camelCase fields, and they
        // must match the keys written in toJson.
        m.guestPassEntries = ModelSupport.list(o.get("guest_pass_entries"), v -> LodgingStatsGuestPassEntry.fromJson(v));
        m.reviews = LodgingStatsReviews.fromJson(o.get("reviews"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("from", from);
        o.put("to", to);
        o.put("kpi", ModelSupport.toJson(kpi));
        o.put("previous", ModelSupport.toJson(previous));
        o.put("days", ModelSupport.toJson(days));
        o.put("room_types", ModelSupport.toJson(roomTypes));
        o.put("sources", ModelSupport.toJson(sources));
        o.put("countries", ModelSupport.toJson(countries));
        o.put("ages", ModelSupport.toJson(ages));
        o.put("services", ModelSupport.toJson(services));
        o.put("packages", ModelSupport.toJson(packages));
        o.put("guest_pass_entries", ModelSupport.toJson(guestPassEntries));
        o.put("reviews", ModelSupport.toJson(reviews));
        return o;
    }
}
