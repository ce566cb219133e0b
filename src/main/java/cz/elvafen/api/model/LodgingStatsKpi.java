/*
 * Holds the headline lodging statistics: counts as Long, ratios and averages as Double, and
 * amounts as nested Money objects. fromJson maps each snake_case key onto its camelCase field.
 * toJson writes the same keys back in declaration order, passing the Money fields through
 * ModelSupport.toJson and putting plain numbers in as they are.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Bloky KPI. */
public final class LodgingStatsKpi implements JsonModel {
    public Long rooms;
    public Long days;
    public Long availableNights;
    public Long soldNights;
    public Long tentativeNights;
    public Double occupancy;
    public Money revenue;
    public Money servicesRevenue;
    public Money adr;
    public Money revpar;
    public Long guestNights;
    public Long guests;
    public Long stays;
    public Double avgLength;
    public Double avgLeadDays;
    public Long cancelled;
    public Long noShow;
    public Double cancelRate;

    /**
     * Null input yields null. Keys absent from the map reach the ModelSupport converters as null,
     * because Map.get returns null for a missing key.
     */
    public static LodgingStatsKpi fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingStatsKpi m = new LodgingStatsKpi();
        m.rooms = ModelSupport.lng(o.get("rooms"));
        m.days = ModelSupport.lng(o.get("days"));
        m.availableNights = ModelSupport.lng(o.get("available_nights"));
        m.soldNights = ModelSupport.lng(o.get("sold_nights"));
        m.tentativeNights = ModelSupport.lng(o.get("tentative_nights"));
        m.occupancy = ModelSupport.dbl(o.get("occupancy"));
        // Each Money field is parsed by Money.fromJson from its own key, so revenue, services
        // revenue, adr and revpar stay separate objects and are never combined here.
        m.revenue = Money.fromJson(o.get("revenue"));
        m.servicesRevenue = Money.fromJson(o.get("services_revenue"));
        m.adr = Money.fromJson(o.get("adr"));
        m.revpar = Money.fromJson(o.get("revpar"));
        m.guestNights = ModelSupport.lng(o.get("guest_nights"));
        m.guests = ModelSupport.lng(o.get("guests"));
        m.stays = ModelSupport.lng(o.get("stays"));
        m.avgLength = ModelSupport.dbl(o.get("avg_length"));
        m.avgLeadDays = ModelSupport.dbl(o.get("avg_lead_days"));
        m.cancelled = ModelSupport.lng(o.get("cancelled"));
        m.noShow = ModelSupport.lng(o.get("no_show"));
        m.cancelRate = ModelSupport.dbl(o.get("cancel_rate"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // LinkedHashMap keeps the put order, so the output always lists rooms first and
        // cancel_rate last. Every key is written even when its field is null; a null plain number
        // goes in as a null value.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("rooms", rooms);
        o.put("days", days);
        o.put("available_nights", availableNights);
        o.put("sold_nights", soldNights);
        o.put("tentative_nights", tentativeNights);
        o.put("occupancy", occupancy);
        o.put("revenue", ModelSupport.toJson(revenue));
        o.put("services_revenue", ModelSupport.toJson(servicesRevenue));
        o.put("adr", ModelSupport.toJson(adr));
        o.put("revpar", ModelSupport.toJson(revpar));
        o.put("guest_nights", guestNights);
        o.put("guests", guests);
        o.put("stays", stays);
        o.put("avg_length", avgLength);
        o.put("avg_lead_days", avgLeadDays);
        o.put("cancelled", cancelled);
        o.put("no_show", noShow);
        o.put("cancel_rate", cancelRate);
        return o;
    }
}
