/*
 * Maps the online-booking settings object between its wire form, a string-keyed map with
 * snake_case keys, and public fields. fromJson reads each key through a ModelSupport converter
 * into the matching field. toJson writes the same seven keys back in declaration order. Both
 * methods spell out every key by hand, so a field added or renamed in one must be changed in the
 * other.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Online reservability — whether guests can book themselves, how online requests are confirmed, and the lead-time and
 * horizon windows. */
public final class ReservationSettingsOnline implements JsonModel {
    /** Whether guests can book online at all. */
    public Boolean enabled;

    /** Confirmation mode applied to online requests. */
    public String confirmation;

    /** Confirmation window for online requests, in minutes. */
    public Long confirmWithinMinutes;

    /** Minimum time ahead in minutes for a slot to still be bookable. */
    public Long leadMinutes;

    /** Maximum booking horizon in days: how far ahead guests can book. */
    public Long horizonDays;

    /** Largest party size bookable online. */
    public Long maxPartySize;

    /** Cancel / move deadline for guests, in hours before the slot. */
    public Long guestCancelHours;

    /**
     * Builds a model from a decoded JSON value by taking each field from its snake_case key, so
     * "lead_minutes" feeds leadMinutes and "horizon_days" feeds horizonDays.
     */
    public static ReservationSettingsOnline fromJson(final Object raw) {
        // A null input yields null rather than an empty model, so callers can pass a missing
        // nested key straight through.
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final var model = new ReservationSettingsOnline();
        // The flag is read as a Boolean, the confirmation mode as a string and all the remaining
        // values as longs.
        model.enabled = ModelSupport.bool(m.get("enabled"));
        model.confirmation = ModelSupport.str(m.get("confirmation"));
        model.confirmWithinMinutes = ModelSupport.lng(m.get("confirm_within_minutes"));
        model.leadMinutes = ModelSupport.lng(m.get("lead_minutes"));
        model.horizonDays = ModelSupport.lng(m.get("horizon_days"));
        model.maxPartySize = ModelSupport.lng(m.get("max_party_size"));
        model.guestCancelHours = ModelSupport.lng(m.get("guest_cancel_hours"));
        return model;
    }

    /**
     * Writes all seven keys every time, so an unset field appears as an explicit null entry rather
     * than being left out.
     */
    @Override
    public Map<String, Object> toJson() {
        // The LinkedHashMap keeps keys in the order they are put, which matches the field
        // declaration order.
        final Map<String, Object> m = new LinkedHashMap<>();
        m.put("enabled", this.enabled);
        m.put("confirmation", this.confirmation);
        m.put("confirm_within_minutes", this.confirmWithinMinutes);
        m.put("lead_minutes", this.leadMinutes);
        m.put("horizon_days", this.horizonDays);
        m.put("max_party_size", this.maxPartySize);
        m.put("guest_cancel_hours", this.guestCancelHours);
        return m;
    }
}
