/*
 * Holds one guest stay currently in the hotel, as listed by InHouseStays. fromJson copies the
 * string keys, maps "guest_name" to guestName and reads "guests" as a Long. It builds the balance
 * through Money.fromJson and the package through InHouseStayPackage.fromJson. toJson writes every
 * key even when null and converts the two nested objects through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Pobyt hosta v hotelu. */
public final class InHouseStay implements JsonModel {
    public String id;
    public String room;
    public String guestName;
    public String arrival;
    public String departure;
    public Long guests;
    public Money balance;
    /**
     * Named package_ because package is a Java reserved word. Its JSON key is "package".
     */
    public InHouseStayPackage package_;

    public static InHouseStay fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        InHouseStay v = new InHouseStay();
        v.id = ModelSupport.str(m.get("id"));
        v.room = ModelSupport.str(m.get("room"));
        v.guestName = ModelSupport.str(m.get("guest_name"));
        v.arrival = ModelSupport.str(m.get("arrival"));
        v.departure = ModelSupport.str(m.get("departure"));
        v.guests = ModelSupport.lng(m.get("guests"));
        // The balance uses Money here, not the MoneyInput used by HandoverPayment.
        v.balance = Money.fromJson(m.get("balance"));
        v.package_ = InHouseStayPackage.fromJson(m.get("package"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("room", room);
        m.put("guest_name", guestName);
        m.put("arrival", arrival);
        m.put("departure", departure);
        m.put("guests", guests);
        m.put("balance", ModelSupport.toJson(balance));
        m.put("package", ModelSupport.toJson(package_));
        return m;
    }
}
