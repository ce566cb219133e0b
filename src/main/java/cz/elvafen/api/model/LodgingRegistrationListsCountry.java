/*
 * Pairs a country code with its name under the "code" and "name" keys; LodgingRegistrationLists
 * parses its "countries" array into these objects.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LodgingRegistrationListsCountry implements JsonModel {
    public String code;

    public String name;

    /**
     * A null input gives null; otherwise both strings are read through ModelSupport.str.
     */
    public static LodgingRegistrationListsCountry fromJson(Object o) {
            if (o == null) return null;
            Map<String, Object> m = ModelSupport.obj(o);
            LodgingRegistrationListsCountry v = new LodgingRegistrationListsCountry();
            v.code = ModelSupport.str(m.get("code"));
            v.name = ModelSupport.str(m.get("name"));
            return v;
        }

    @Override
    public Map<String, Object> toJson() {
            // Both keys are always written, in the order code, name.
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("code", code);
            m.put("name", name);
            return m;
        }
}
