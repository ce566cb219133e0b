/*
 * Summarizes a guest's history: whether the guest is known, contact details, counts of visits,
 * no-shows, cancellations and upcoming reservations, the last visit time and tags. fromJson reads
 * each key through ModelSupport converters, and toJson writes all ten keys back in declaration
 * order, nulls included.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Historie návštěv hosta: počty návštěv, nedostavení se, zrušení a
 * nadcházejících rezervací.
 */
public final class ReservationGuestHistory implements JsonModel {

    /**
     * Boxed Boolean, so the field can be null as well as true or false, and unboxing it without a
     * null check would throw.
     */
    public Boolean known;

    public String name;
    public String phone;
    public String email;

    /**
     * The counters are boxed Longs taken straight from their own keys; they are not summed or
     * checked against one another here.
     */
    public Long visits;
    public Long noShows;
    public Long cancelled;

    public Long upcoming;
    public String lastVisitAt;

    public List<String> tags;

    /** Sestaví údaj o historii návštěv hosta z odpovědi serveru. */
    public static ReservationGuestHistory fromJson(Object dev) {
        if (dev == null) { return null; }
        Map<String, Object> o = ModelSupport.obj(dev);
        ReservationGuestHistory m = new ReservationGuestHistory();
        m.known = ModelSupport.bool(o.get("known"));
        m.name = ModelSupport.str(o.get("name"));
        m.phone = ModelSupport.str(o.get("phone"));
        m.email = ModelSupport.str(o.get("email"));
        m.visits = ModelSupport.lng(o.get("visits"));
        m.noShows = ModelSupport.lng(o.get("no_shows"));
        m.cancelled = ModelSupport.lng(o.get("cancelled"));
        m.upcoming = ModelSupport.lng(o.get("upcoming"));
        m.lastVisitAt = ModelSupport.str(o.get("last_visit_at"));
        // Tags are converted element by element with ModelSupport.str, and toJson writes the list
        // back unchanged.
        m.tags = ModelSupport.list(o.get("tags"), v -> ModelSupport.str(v));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("known", known);
        o.put("name", name);
        o.put("phone", phone);
        o.put("email", email);
        o.put("visits", visits);
        o.put("no_shows", noShows);
        o.put("cancelled", cancelled);
        o.put("upcoming", upcoming);
        o.put("last_visit_at", lastVisitAt);
        o.put("tags", tags);
        return o;
    }

}
