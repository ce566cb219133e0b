/*
 * Maps the reservation analytics response for one time window into typed fields and back. fromJson
 * reads scalar counts and rates through ModelSupport converters, lists through ModelSupport.list
 * with a per-element mapper, and single nested objects through their own fromJson, so the whole
 * tree is built top-down in one call. toJson mirrors that, turning nested models back into maps
 * with ModelSupport.toJson while scalar values go in as they are. Each key appears in both methods
 * and the two must change together.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Read-only reservations analytics for a time window.
 */
public final class ReservationStats implements JsonModel {
    /** Lower bound of the window. */
    public String from;

    /** Upper bound of the window. */
    public String to;

    /** Reservations in the window. */
    public Long reservations;

    /** Sum of party sizes across reservations in the window. */
    public Long guests;

    /** Reservations marked arrived. */
    public Long arrived;

    /** Sum of party sizes across arrived reservations. */
    public Long arrivedGuests;

    /** Reservations marked no-show. */
    public Long noShow;

    /** Share of no-shows among resolved reservations. */
    public Double noShowRate;

    /** Cancelled reservations. */
    public Long cancelled;

    /** Rejected reservations. */
    public Long rejected;

    /** Expired reservations. */
    public Long expired;

    /** Reservations still ahead. */
    public Long upcoming;

    /** Reservations that already started but were never resolved. */
    public Long unresolved;

    /** Mean party size. */
    public Double avgPartySize;

    /** Mean days booked ahead. */
    public Double avgLeadDays;

    /** Returning guests. */
    public Long returningGuests;

    /** Booking counts per source. */
    public List<ReservationStatsSource> sources;

    /** Booking counts per weekday. */
    public List<Long> weekdays;

    /** Guest counts per hour of the day. */
    public List<ReservationStatsHour> hours;

    /** Deposit totals. */
    public ReservationStatsDeposits deposits;

    /** Guest ratings. */
    public ReservationStatsRatings ratings;

    /** Bookings per bookable service. */
    public List<ReservationStatsService> services;

    /** Bookings per assigned employee. */
    public List<ReservationStatsEmployee> employees;

    /** Table-turn telemetry: measured turnover times set against the planned durations. */
    public ReservationStatsTableTurn tableTurn;

    /**
     * Entry point for the full stats tree; keys are snake_case, so "no_show_rate" lands in
     * noShowRate and "table_turn" in tableTurn.
     */
    public static ReservationStats fromJson(final Object raw) {
        // Null input gives null, not an empty stats object.
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final var model = new ReservationStats();
        model.from = ModelSupport.str(m.get("from"));
        model.to = ModelSupport.str(m.get("to"));
        model.reservations = ModelSupport.lng(m.get("reservations"));
        model.guests = ModelSupport.lng(m.get("guests"));
        model.arrived = ModelSupport.lng(m.get("arrived"));
        model.arrivedGuests = ModelSupport.lng(m.get("arrived_guests"));
        model.noShow = ModelSupport.lng(m.get("no_show"));
        // The rate is read as a double, unlike the surrounding counts, which are read as longs.
        model.noShowRate = ModelSupport.dbl(m.get("no_show_rate"));
        model.cancelled = ModelSupport.lng(m.get("cancelled"));
        model.rejected = ModelSupport.lng(m.get("rejected"));
        model.expired = ModelSupport.lng(m.get("expired"));
        model.upcoming = ModelSupport.lng(m.get("upcoming"));
        model.unresolved = ModelSupport.lng(m.get("unresolved"));
        model.avgPartySize = ModelSupport.dbl(m.get("avg_party_size"));
        model.avgLeadDays = ModelSupport.dbl(m.get("avg_lead_days"));
        model.returningGuests = ModelSupport.lng(m.get("returning_guests"));
        // Each element of the sources array is handed to ReservationStatsSource.fromJson; hours,
        // services and employees follow the same pattern with their own element types.
        model.sources = ModelSupport.list(m.get("sources"), v -> ReservationStatsSource.fromJson(v));
        // Weekday entries are plain numbers, so each goes through ModelSupport.lng instead of a
        // model factory.
        model.weekdays = ModelSupport.list(m.get("weekdays"), v -> ModelSupport.lng(v));
        model.hours = ModelSupport.list(m.get("hours"), v -> ReservationStatsHour.fromJson(v));
        // Nested objects go straight to their factories; when the key is absent, m.get gives null
        // and the factory returns null, leaving the field null.
        model.deposits = ReservationStatsDeposits.fromJson(m.get("deposits"));
        model.ratings = ReservationStatsRatings.fromJson(m.get("ratings"));
        model.services = ModelSupport.list(m.get("services"), v -> ReservationStatsService.fromJson(v));
        model.employees = ModelSupport.list(m.get("employees"), v -> ReservationStatsEmployee.fromJson(v));
        model.tableTurn = ReservationStatsTableTurn.fromJson(m.get("table_turn"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        // Every key is always written, including null values, in declaration order.
        final Map<String, Object> m = new LinkedHashMap<>();
        m.put("from", this.from);
        m.put("to", this.to);
        m.put("reservations", this.reservations);
        m.put("guests", this.guests);
        m.put("arrived", this.arrived);
        m.put("arrived_guests", this.arrivedGuests);
        m.put("no_show", this.noShow);
        m.put("no_show_rate", this.noShowRate);
        m.put("cancelled", this.cancelled);
        m.put("rejected", this.rejected);
        m.put("expired", this.expired);
        m.put("upcoming", this.upcoming);
        m.put("unresolved", this.unresolved);
        m.put("avg_party_size", this.avgPartySize);
        m.put("avg_lead_days", this.avgLeadDays);
        m.put("returning_guests", this.returningGuests);
        // Lists of models are converted back to plain JSON structures through ModelSupport.toJson.
        m.put("sources", ModelSupport.toJson(this.sources));
        // The weekday list already holds Long values, so the list reference is stored as is,
        // without conversion.
        m.put("weekdays", this.weekdays);
        m.put("hours", ModelSupport.toJson(this.hours));
        // Single nested models such as deposits, ratings and tableTurn also go through
        // ModelSupport.toJson.
        m.put("deposits", ModelSupport.toJson(this.deposits));
        m.put("ratings", ModelSupport.toJson(this.ratings));
        m.put("services", ModelSupport.toJson(this.services));
        m.put("employees", ModelSupport.toJson(this.employees));
        m.put("table_turn", ModelSupport.toJson(this.tableTurn));
        return m;
    }
}
