/*
 * Holds the city tax settings, an enabled flag and the exemptUnderAge limit, mapped to "enabled"
 * and "exempt_under_age". LodgingRegistrationLists carries it under "city_tax".
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LodgingRegistrationListsCityTax implements JsonModel {
    public Boolean enabled;

    /* Věkový práh v letech pro osvobození od poplatku. */
    public Long exemptUnderAge;

    /**
     * A null input returns null. Both fields are boxed types, so either can hold null after
     * parsing.
     */
    public static LodgingRegistrationListsCityTax fromJson(Object o) {
            if (o == null) return null;
            Map<String, Object> m = ModelSupport.obj(o);
            LodgingRegistrationListsCityTax v = new LodgingRegistrationListsCityTax();
            v.enabled = ModelSupport.bool(m.get("enabled"));
            v.exemptUnderAge = ModelSupport.lng(m.get("exempt_under_age"));
            return v;
        }

    @Override
    public Map<String, Object> toJson() {
            // Both keys are written every time, null values included.
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("enabled", enabled);
            m.put("exempt_under_age", exemptUnderAge);
            return m;
        }
}
