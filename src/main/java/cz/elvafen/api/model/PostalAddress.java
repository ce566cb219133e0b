/*
 * Maps a three-string address between a JSON object and typed fields. Values are read with
 * ModelSupport.str and written as plain strings into an ordered map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PostalAddress implements JsonModel {
    public String street;
    public String city;
    public String postalCode;

    @SuppressWarnings("unchecked")
    public static PostalAddress fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        PostalAddress m = new PostalAddress();
        m.street = ModelSupport.str(o.get("street"));
        m.city = ModelSupport.str(o.get("city"));
        // The wire key is snake_case "postal_code" while the field is postalCode; toJson writes
        // that same key, so a value survives a fromJson/toJson round trip.
        m.postalCode = ModelSupport.str(o.get("postal_code"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("street", street);
        o.put("city", city);
        o.put("postal_code", postalCode);
        return o;
    }
}
