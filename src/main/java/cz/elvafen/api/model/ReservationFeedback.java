/*
 * Carries one guest rating of a reservation. fromJson reads six snake_case keys through
 * ModelSupport converters, and toJson writes the same six back in the same order, emitting null
 * for any unset field. ReservationFeedbackList decodes the elements of its data array into this
 * type.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Hodnocení jedné rezervace hostem (spokojenost hostů). */
public final class ReservationFeedback implements JsonModel {

    public String reservationId;
    public String startsAt;
    public String guestName;

    /**
     * Read through ModelSupport.lng into a boxed Long, so the field can hold null as well as a
     * number.
     */
    public Long rating;

    public String comment;
    public String ratedAt;

    /** Sestaví hodnocení rezervace z odpovědi serveru. */
    public static ReservationFeedback fromJson(Object dev) {
        if (dev == null) { return null; }
        Map<String, Object> o = ModelSupport.obj(dev);
        ReservationFeedback m = new ReservationFeedback();
        m.reservationId = ModelSupport.str(o.get("reservation_id"));
        m.startsAt = ModelSupport.str(o.get("starts_at"));
        m.guestName = ModelSupport.str(o.get("guest_name"));
        m.rating = ModelSupport.lng(o.get("rating"));
        m.comment = ModelSupport.str(o.get("comment"));
        m.ratedAt = ModelSupport.str(o.get("rated_at"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // Keys go out in the same order fromJson reads them, so a decoded entry re-serializes with
        // an unchanged key layout.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("reservation_id", reservationId);
        o.put("starts_at", startsAt);
        o.put("guest_name", guestName);
        o.put("rating", rating);
        o.put("comment", comment);
        o.put("rated_at", ratedAt);
        return o;
    }

}
