/*
 * Builds the address sent in requests, which, unlike Address, carries a location and no formatted
 * text. fromJson reads all seven keys, but toJson writes city and location every time and the
 * other five parts only when they are set.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AddressInput implements JsonModel {
    public String street;
    public String houseNumber;
    public String city;
    public String postalCode;
    public String country;
    public String note;
    public GeoPointInput location;

    public static AddressInput fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        AddressInput v = new AddressInput();
        v.street = ModelSupport.str(o.get("street"));
        v.houseNumber = ModelSupport.str(o.get("house_number"));
        v.city = ModelSupport.str(o.get("city"));
        v.postalCode = ModelSupport.str(o.get("postal_code"));
        v.country = ModelSupport.str(o.get("country"));
        v.note = ModelSupport.str(o.get("note"));
        // location is the only nested value here; it is parsed by GeoPointInput.fromJson rather
        // than a ModelSupport helper.
        v.location = GeoPointInput.fromJson(o.get("location"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        // Optional parts are skipped when null, so the map holds only the values that were set.
        // city has no such check and is written as null if unset.
        if (street != null) o.put("street", street);
        if (houseNumber != null) o.put("house_number", houseNumber);
        o.put("city", city);
        if (postalCode != null) o.put("postal_code", postalCode);
        if (country != null) o.put("country", country);
        if (note != null) o.put("note", note);
        // location is always written, converted through ModelSupport.toJson, even when the field
        // is null.
        o.put("location", ModelSupport.toJson(location));
        return o;
    }
}
