/*
 * Request body for creating a table reservation. fromJson fills every field from its snake_case
 * key and builds the nested guest through ReservationGuestInput.fromJson. toJson writes optional
 * fields only when they are non-null, but starts_at and guest always appear, so leaving startsAt
 * or guest unset sends an explicit null instead of dropping the key.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Vytvoření rezervace stolu; volitelná pole se odešlou jen při vyplnění. */
public final class ReservationCreate implements JsonModel {

    public String uuid;

    public String channel;

    public String kind;

    /**
     * Boxed Long, so an unset size stays null and is left out of the request; a primitive would
     * default to 0 and always be sent.
     */
    public Long partySize;

    /** Plánovaný začátek. */
    public String startsAt;

    public String serviceId;
    public String employeeId;
    /**
     * Passed through as-is in toJson; an empty list is still non-null, so it is sent as an empty
     * table_ids array.
     */
    public List<String> tableIds;

    public ReservationGuestInput guest;
    public String noteGuest;
    public String noteInternal;
    public List<String> tags;

    public Long durationMinutes;

    public Boolean walkIn;
    public Boolean deposit;

    /** Sestaví vstup pro vytvoření rezervace z JSON dat. */
    public static ReservationCreate fromJson(Object dev) {
        if (dev == null) { return null; }
        Map<String, Object> o = ModelSupport.obj(dev);
        ReservationCreate m = new ReservationCreate();
        m.uuid = ModelSupport.str(o.get("uuid"));
        m.channel = ModelSupport.str(o.get("channel"));
        m.kind = ModelSupport.str(o.get("kind"));
        m.partySize = ModelSupport.lng(o.get("party_size"));
        m.startsAt = ModelSupport.str(o.get("starts_at"));
        m.serviceId = ModelSupport.str(o.get("service_id"));
        m.employeeId = ModelSupport.str(o.get("employee_id"));
        m.tableIds = ModelSupport.list(o.get("table_ids"), v -> ModelSupport.str(v));
        // Delegates to ReservationGuestInput.fromJson, which returns null when the guest key is
        // missing.
        m.guest = ReservationGuestInput.fromJson(o.get("guest"));
        m.noteGuest = ModelSupport.str(o.get("note_guest"));
        m.noteInternal = ModelSupport.str(o.get("note_internal"));
        m.tags = ModelSupport.list(o.get("tags"), v -> ModelSupport.str(v));
        m.durationMinutes = ModelSupport.lng(o.get("duration_minutes"));
        m.walkIn = ModelSupport.bool(o.get("walk_in"));
        m.deposit = ModelSupport.bool(o.get("deposit"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // For example, a request with only startsAt and guest set yields exactly two keys,
        // starts_at and guest, in that order.
        Map<String, Object> o = new LinkedHashMap<>();
        if (uuid != null) { o.put("uuid", uuid); }
        if (channel != null) { o.put("channel", channel); }
        if (kind != null) { o.put("kind", kind); }
        if (partySize != null) { o.put("party_size", partySize); }
        // Written unconditionally, unlike the optional keys around it.
        o.put("starts_at", startsAt);
        if (serviceId != null) { o.put("service_id", serviceId); }
        if (employeeId != null) { o.put("employee_id", employeeId); }
        if (tableIds != null) { o.put("table_ids", tableIds); }
        // Always included; the nested object follows ReservationGuestInput's own rule of sending
        // name always and contact details only when set.
        o.put("guest", ModelSupport.toJson(guest));
        if (noteGuest != null) { o.put("note_guest", noteGuest); }
        if (noteInternal != null) { o.put("note_internal", noteInternal); }
        if (tags != null) { o.put("tags", tags); }
        if (durationMinutes != null) { o.put("duration_minutes", durationMinutes); }
        if (walkIn != null) { o.put("walk_in", walkIn); }
        if (deposit != null) { o.put("deposit", deposit); }
        return o;
    }

}
