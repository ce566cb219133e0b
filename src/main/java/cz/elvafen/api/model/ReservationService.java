/*
 * Describes one bookable service: identity and text fields, duration and buffer in minutes, a
 * Money price, a maximum party size, an online flag and the assigned staff. fromJson builds nested
 * values through Money.fromJson and ReservationServiceStaffItem.fromJson, and toJson turns them
 * back through ModelSupport.toJson, writing every key even when null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Rezervovatelná služba/nabídka a zaměstnanci, kteří ji vedou. */
public final class ReservationService implements JsonModel {

    public String id;
    public String name;
    public String category;
    public String description;

    /**
     * duration_minutes and buffer_minutes are read as separate values, and nothing here adds them
     * together.
     */
    public Long durationMinutes;

    public Long bufferMinutes;

    public Money price;

    /**
     * Boxed Long that is null when unset; this class makes no check against any reservation's
     * party size.
     */
    public Long maxPartySize;

    public Boolean online;

    /**
     * Each element is decoded with ReservationServiceStaffItem.fromJson, giving id and name pairs.
     */
    public List<ReservationServiceStaffItem> staff;

    /** Sestaví rezervovatelnou službu z odpovědi serveru. */
    public static ReservationService fromJson(Object dev) {
        if (dev == null) { return null; }
        Map<String, Object> o = ModelSupport.obj(dev);
        ReservationService m = new ReservationService();
        m.id = ModelSupport.str(o.get("id"));
        m.name = ModelSupport.str(o.get("name"));
        m.category = ModelSupport.str(o.get("category"));
        m.description = ModelSupport.str(o.get("description"));
        m.durationMinutes = ModelSupport.lng(o.get("duration_minutes"));
        m.bufferMinutes = ModelSupport.lng(o.get("buffer_minutes"));
        m.price = Money.fromJson(o.get("price"));
        m.maxPartySize = ModelSupport.lng(o.get("max_party_size"));
        m.online = ModelSupport.bool(o.get("online"));
        m.staff = ModelSupport.list(o.get("staff"), v -> ReservationServiceStaffItem.fromJson(v));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("name", name);
        o.put("category", category);
        o.put("description", description);
        o.put("duration_minutes", durationMinutes);
        o.put("buffer_minutes", bufferMinutes);
        o.put("price", ModelSupport.toJson(price));
        o.put("max_party_size", maxPartySize);
        o.put("online", online);
        o.put("staff", ModelSupport.toJson(staff));
        return o;
    }

}
