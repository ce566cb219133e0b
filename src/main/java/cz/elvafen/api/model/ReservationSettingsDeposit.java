/*
 * Deposit policy for reservations: mode, availability, the party size from which it applies,
 * amounts per person and per reservation as Money, a service percentage, payment and refund
 * windows, and a no-show flag. fromJson builds both amounts through Money.fromJson, and toJson
 * writes all nine keys back in the same order, null values included.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Podmínky rezervační zálohy — režim / výše / lhůta platby / vrácení / no-show. */
public final class ReservationSettingsDeposit implements JsonModel {

    public String mode;
    public Boolean available;
    /**
     * Read as a plain Long; this class does not compare it with any party size.
     */
    public Long fromPartySize;

    public Money perPerson;
    public Money perReservation;
    /**
     * The three amount rules sit side by side, and which one applies under a given mode is not
     * decided in this class.
     */
    public Long servicePercent;

    /**
     * The two keys name different units, minutes for payment and hours for refund, and no
     * conversion happens here, so each value is stored exactly as received.
     */
    public Long payWithinMinutes;
    public Long refundUntilHours;

    public Boolean noShowGuests;

    /** Sestaví zálohovou politiku z odpovědi serveru. */
    public static ReservationSettingsDeposit fromJson(Object dev) {
        if (dev == null) { return null; }
        Map<String, Object> o = ModelSupport.obj(dev);
        ReservationSettingsDeposit m = new ReservationSettingsDeposit();
        m.mode = ModelSupport.str(o.get("mode"));
        m.available = ModelSupport.bool(o.get("available"));
        m.fromPartySize = ModelSupport.lng(o.get("from_party_size"));
        m.perPerson = Money.fromJson(o.get("per_person"));
        m.perReservation = Money.fromJson(o.get("per_reservation"));
        m.servicePercent = ModelSupport.lng(o.get("service_percent"));
        m.payWithinMinutes = ModelSupport.lng(o.get("pay_within_minutes"));
        m.refundUntilHours = ModelSupport.lng(o.get("refund_until_hours"));
        m.noShowGuests = ModelSupport.bool(o.get("no_show_guests"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // Money fields go through ModelSupport.toJson, while scalar fields are put in directly,
        // nulls included.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("mode", mode);
        o.put("available", available);
        o.put("from_party_size", fromPartySize);
        o.put("per_person", ModelSupport.toJson(perPerson));
        o.put("per_reservation", ModelSupport.toJson(perReservation));
        o.put("service_percent", servicePercent);
        o.put("pay_within_minutes", payWithinMinutes);
        o.put("refund_until_hours", refundUntilHours);
        o.put("no_show_guests", noShowGuests);
        return o;
    }

}
