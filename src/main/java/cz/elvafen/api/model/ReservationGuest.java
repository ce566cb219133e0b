/*
 * Guest details as returned on a reservation, mirrored one-to-one between the name, phone, email
 * and customer_id keys and public fields. Unlike ReservationGuestInput, its toJson writes all four
 * keys even when they are null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Host rezervace: jméno, kontakt a případně propojený zákazník. */
public final class ReservationGuest implements JsonModel {

    public String name;
    public String phone;
    public String email;

    /** Propojený zákazník. */
    public String customerId;

    /** Sestaví hosta rezervace z odpovědi serveru. */
    public static ReservationGuest fromJson(Object dev) {
        if (dev == null) { return null; }
        Map<String, Object> o = ModelSupport.obj(dev);
        ReservationGuest m = new ReservationGuest();
        m.name = ModelSupport.str(o.get("name"));
        m.phone = ModelSupport.str(o.get("phone"));
        m.email = ModelSupport.str(o.get("email"));
        // customer_id is kept as a plain string ID; no customer record is loaded here.
        m.customerId = ModelSupport.str(o.get("customer_id"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("name", name);
        o.put("phone", phone);
        o.put("email", email);
        o.put("customer_id", customerId);
        return o;
    }

}
