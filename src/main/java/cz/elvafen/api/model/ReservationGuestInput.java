/*
 * Guest part of a reservation-create request, nested inside ReservationCreate. fromJson reads the
 * four keys just as ReservationGuest does, but toJson sends name always and sends phone, email and
 * customer_id only when they are non-null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Host při vytváření: {@code name} se odešle vždy, kontakt a {@code customer_id}
 * jen při vyplnění.
 */
public final class ReservationGuestInput implements JsonModel {

    public String name;

    public String phone;

    public String email;

    public String customerId;

    /** Sestaví vstup hosta pro vytvoření rezervace z JSON dat. */
    public static ReservationGuestInput fromJson(Object dev) {
        if (dev == null) { return null; }
        Map<String, Object> o = ModelSupport.obj(dev);
        ReservationGuestInput m = new ReservationGuestInput();
        m.name = ModelSupport.str(o.get("name"));
        m.phone = ModelSupport.str(o.get("phone"));
        m.email = ModelSupport.str(o.get("email"));
        m.customerId = ModelSupport.str(o.get("customer_id"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // For example, a guest with only name and phone set serializes to exactly name and phone;
        // with nothing set, it still yields a name key holding null.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("name", name);
        if (phone != null) { o.put("phone", phone); }
        if (email != null) { o.put("email", email); }
        if (customerId != null) { o.put("customer_id", customerId); }
        return o;
    }

}
