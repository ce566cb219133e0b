/*
 * Models a full stay record: identifiers, dates and timestamps as strings, counts as Long, amounts
 * as Money, and nested room, package, guest, deposit and channel objects, each parsed by its own
 * fromJson. toJson reverses fromJson key for key. Nested models and the rooms list pass through
 * ModelSupport.toJson, while the tags and actions string lists go into the map as they are.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stay a dostupné akce ({@code actions}).
 */
public final class LodgingStay implements JsonModel {
    public String id;
    public String uuid;
    public String status;
    public String source;
    public String arrival;
    public String departure;
    public Long nights;
    public Long adults;
    public Long children;
    public List<LodgingStayRoom> rooms;
    public Money priceTotal;
    public Boolean priceManual;
    /**
     * The trailing underscore is needed because package is a reserved word in Java. The JSON key
     * itself is plain package.
     */
    public LodgingStayPackage package_;
    public LodgingStayGuest guest;
    public String company;
    public String noteGuest;
    public String noteInternal;
    public List<String> tags;
    public Long registeredGuests;
    public LodgingStayDeposit deposit;
    public LodgingStayChannel channel;
    public String cancelReason;
    public String checkedInAt;
    public String checkedOutAt;
    public List<String> actions;
    public Money balance;
    public Long version;
    public String createdAt;
    public String updatedAt;

    /**
     * Returns null for null input. Keys missing from the map are passed on as null, because
     * Map.get returns null for an absent key.
     */
    public static LodgingStay fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingStay m = new LodgingStay();
        m.id = ModelSupport.str(o.get("id"));
        m.uuid = ModelSupport.str(o.get("uuid"));
        m.status = ModelSupport.str(o.get("status"));
        m.source = ModelSupport.str(o.get("source"));
        m.arrival = ModelSupport.str(o.get("arrival"));
        m.departure = ModelSupport.str(o.get("departure"));
        m.nights = ModelSupport.lng(o.get("nights"));
        m.adults = ModelSupport.lng(o.get("adults"));
        m.children = ModelSupport.lng(o.get("children"));
        // Rooms are converted one element at a time with LodgingStayRoom::fromJson. tags and
        // actions reuse ModelSupport::str for each entry.
        m.rooms = ModelSupport.list(o.get("rooms"), LodgingStayRoom::fromJson);
        m.priceTotal = Money.fromJson(o.get("price_total"));
        m.priceManual = ModelSupport.bool(o.get("price_manual"));
        m.package_ = LodgingStayPackage.fromJson(o.get("package"));
        m.guest = LodgingStayGuest.fromJson(o.get("guest"));
        m.company = ModelSupport.str(o.get("company"));
        m.noteGuest = ModelSupport.str(o.get("note_guest"));
        m.noteInternal = ModelSupport.str(o.get("note_internal"));
        m.tags = ModelSupport.list(o.get("tags"), ModelSupport::str);
        m.registeredGuests = ModelSupport.lng(o.get("registered_guests"));
        m.deposit = LodgingStayDeposit.fromJson(o.get("deposit"));
        m.channel = LodgingStayChannel.fromJson(o.get("channel"));
        m.cancelReason = ModelSupport.str(o.get("cancel_reason"));
        m.checkedInAt = ModelSupport.str(o.get("checked_in_at"));
        m.checkedOutAt = ModelSupport.str(o.get("checked_out_at"));
        m.actions = ModelSupport.list(o.get("actions"), ModelSupport::str);
        // This balance is parsed from the stay's own key. It is a separate value from the balance
        // that LodgingStayDetail reads from its own top-level key.
        m.balance = Money.fromJson(o.get("balance"));
        m.version = ModelSupport.lng(o.get("version"));
        m.createdAt = ModelSupport.str(o.get("created_at"));
        m.updatedAt = ModelSupport.str(o.get("updated_at"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // Every key is written, set or not, in the same order as the fields are declared. Plain
        // fields that are null are therefore written as null values rather than left out.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("uuid", uuid);
        o.put("status", status);
        o.put("source", source);
        o.put("arrival", arrival);
        o.put("departure", departure);
        o.put("nights", nights);
        o.put("adults", adults);
        o.put("children", children);
        o.put("rooms", ModelSupport.toJson(rooms));
        o.put("price_total", ModelSupport.toJson(priceTotal));
        o.put("price_manual", priceManual);
        o.put("package", ModelSupport.toJson(package_));
        o.put("guest", ModelSupport.toJson(guest));
        o.put("company", company);
        o.put("note_guest", noteGuest);
        o.put("note_internal", noteInternal);
        // tags and actions are placed in the map by reference, so the map shares the same List
        // instances as this object. Later changes to those lists show up in the map.
        o.put("tags", tags);
        o.put("registered_guests", registeredGuests);
        o.put("deposit", ModelSupport.toJson(deposit));
        o.put("channel", ModelSupport.toJson(channel));
        o.put("cancel_reason", cancelReason);
        o.put("checked_in_at", checkedInAt);
        o.put("checked_out_at", checkedOutAt);
        o.put("actions", actions);
        o.put("balance", ModelSupport.toJson(balance));
        o.put("version", version);
        o.put("created_at", createdAt);
        o.put("updated_at", updatedAt);
        return o;
    }
}
