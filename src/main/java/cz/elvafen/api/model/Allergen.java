/*
 * Pairs an allergen code with its name, read from and written to the keys code and name.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Allergen implements JsonModel {
    public String code;
    public String name;

    public static Allergen fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        Allergen v = new Allergen();
        v.code = ModelSupport.str(o.get("code"));
        v.name = ModelSupport.str(o.get("name"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        // Both keys are always written, null values included, in the order code then name.
        o.put("code", code);
        o.put("name", name);
        return o;
    }
}
