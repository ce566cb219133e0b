/*
 * Builds the request body for creating a stay and can also read one back from a JSON map. Most
 * fields are optional strings or counts. The guest is a nested LodgingStayGuestInput and the price
 * a MoneyInput; each is converted by its own fromJson and written through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Vstup pro nový stay. {@code arrival}, {@code departure} a {@code guest} se
 * odesílají vždy, ostatní pole jen když jsou nastavena.
 */
public final class LodgingStayCreate implements JsonModel {
    /**
     * roomId and roomTypeId are each optional and written independently, so the output may hold
     * either, both or neither.
     */
    public String roomId;
    public String roomTypeId;
    public String arrival;
    public String departure;
    public Long adults;
    public Long children;
    public LodgingStayGuestInput guest;
    public String company;
    public String noteGuest;
    public String noteInternal;
    public List<String> tags;
    public String status;
    public String source;
    public MoneyInput priceTotal;
    public String packageId;
    public String uuid;

    /**
     * Null input returns null. The guest and price_total keys go to the input types
     * LodgingStayGuestInput and MoneyInput, not to the types LodgingStay uses.
     */
    public static LodgingStayCreate fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingStayCreate m = new LodgingStayCreate();
        m.roomId = ModelSupport.str(o.get("room_id"));
        m.roomTypeId = ModelSupport.str(o.get("room_type_id"));
        m.arrival = ModelSupport.str(o.get("arrival"));
        m.departure = ModelSupport.str(o.get("departure"));
        m.adults = ModelSupport.lng(o.get("adults"));
        m.children = ModelSupport.lng(o.get("children"));
        m.guest = LodgingStayGuestInput.fromJson(o.get("guest"));
        m.company = ModelSupport.str(o.get("company"));
        m.noteGuest = ModelSupport.str(o.get("note_guest"));
        m.noteInternal = ModelSupport.str(o.get("note_internal"));
        m.tags = ModelSupport.list(o.get("tags"), ModelSupport::str);
        m.status = ModelSupport.str(o.get("status"));
        m.source = ModelSupport.str(o.get("source"));
        m.priceTotal = MoneyInput.fromJson(o.get("price_total"));
        m.packageId = ModelSupport.str(o.get("package_id"));
        m.uuid = ModelSupport.str(o.get("uuid"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        if (roomId != null) o.put("room_id", roomId);
        if (roomTypeId != null) o.put("room_type_id", roomTypeId);
        // arrival and departure are put unconditionally, so both keys exist even when the fields
        // are null.
        o.put("arrival", arrival);
        o.put("departure", departure);
        if (adults != null) o.put("adults", adults);
        if (children != null) o.put("children", children);
        // guest is always written through ModelSupport.toJson, so the guest key is present whether
        // or not a guest was set.
        o.put("guest", ModelSupport.toJson(guest));
        if (company != null) o.put("company", company);
        if (noteGuest != null) o.put("note_guest", noteGuest);
        if (noteInternal != null) o.put("note_internal", noteInternal);
        if (tags != null) o.put("tags", tags);
        if (status != null) o.put("status", status);
        if (source != null) o.put("source", source);
        // priceTotal is written only when set. With only arrival, departure and guest filled in,
        // the map holds exactly those three keys in that order, since every skipped key is simply
        // not put.
        if (priceTotal != null) o.put("price_total", ModelSupport.toJson(priceTotal));
        if (packageId != null) o.put("package_id", packageId);
        if (uuid != null) o.put("uuid", uuid);
        return o;
    }
}
