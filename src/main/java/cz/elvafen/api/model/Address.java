/*
 * Holds a postal address as returned by the API: separate street, house number, city, postal code
 * and country parts, plus a note and a formatted string. fromJson reads each part with
 * ModelSupport.str, and toJson writes all seven keys back in the same order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Address implements JsonModel {
    public String street;
    public String houseNumber;
    public String city;
    public String postalCode;
    public String country;
    public String note;
    public String formatted;

    public static Address fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        Address v = new Address();
        v.street = ModelSupport.str(o.get("street"));
        v.houseNumber = ModelSupport.str(o.get("house_number"));
        v.city = ModelSupport.str(o.get("city"));
        v.postalCode = ModelSupport.str(o.get("postal_code"));
        v.country = ModelSupport.str(o.get("country"));
        v.note = ModelSupport.str(o.get("note"));
        v.formatted = ModelSupport.str(o.get("formatted"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        // Every key is written even when its field is null, so the output always has the same
        // seven keys. The LinkedHashMap keeps them in the order they are put here.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("street", street);
        o.put("house_number", houseNumber);
        o.put("city", city);
        o.put("postal_code", postalCode);
        o.put("country", country);
        o.put("note", note);
        o.put("formatted", formatted);
        return o;
    }
}
