/*
 * Holds an address split into street, house number, city, postal code and country. All parts are
 * strings, mapped to snake_case keys in both directions.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SuggestedAddress implements JsonModel {
    public String street;
    /**
     * houseNumber is a String rather than a number, so values such as ones with letters or slashes
     * are kept exactly as supplied.
     */
    public String houseNumber;
    public String city;
    public String postalCode;
    public String country;

    public static SuggestedAddress fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final SuggestedAddress r = new SuggestedAddress();
        r.street = ModelSupport.str(m.get("street"));
        r.houseNumber = ModelSupport.str(m.get("house_number"));
        r.city = ModelSupport.str(m.get("city"));
        r.postalCode = ModelSupport.str(m.get("postal_code"));
        r.country = ModelSupport.str(m.get("country"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        // Every field is written, so a partly filled address still produces all five keys, with
        // null for the ones that are empty.
        final Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("street", this.street);
        m.put("house_number", this.houseNumber);
        m.put("city", this.city);
        m.put("postal_code", this.postalCode);
        m.put("country", this.country);
        return m;
    }
}
