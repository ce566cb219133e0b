/*
 * Groups three Money amounts for paid, refunded and forfeited deposits, converted to and from a
 * JSON map keyed "paid", "refunded" and "forfeited". Reading each amount is delegated to
 * Money.fromJson and writing to ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Deposit totals. */
public final class ReservationStatsDeposits implements JsonModel {
    /** Deposits collected from guests. */
    public Money paid;

    /** Deposits handed back. */
    public Money refunded;

    /** Deposits retained. */
    public Money forfeited;

    /**
     * Null input gives null, so an absent "deposits" key leaves ReservationStats.deposits null.
     */
    public static ReservationStatsDeposits fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final var model = new ReservationStatsDeposits();
        // Each amount is parsed by Money.fromJson from its own key.
        model.paid = Money.fromJson(m.get("paid"));
        model.refunded = Money.fromJson(m.get("refunded"));
        model.forfeited = Money.fromJson(m.get("forfeited"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> m = new LinkedHashMap<>();
        // All three keys are written on each call, and the amounts are turned back into JSON form
        // rather than stored as Money objects.
        m.put("paid", ModelSupport.toJson(this.paid));
        m.put("refunded", ModelSupport.toJson(this.refunded));
        m.put("forfeited", ModelSupport.toJson(this.forfeited));
        return m;
    }
}
