/*
 * Converts the two channel strings, name and ref, between the JSON map and fields. fromJson
 * returns null for null input.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Zdrojový kanál a reference v něm. */
public final class LodgingStayChannel implements JsonModel {
    public String name;
    public String ref;

    public static LodgingStayChannel fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingStayChannel m = new LodgingStayChannel();
        m.name = ModelSupport.str(o.get("name"));
        m.ref = ModelSupport.str(o.get("ref"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // Both keys are always written, name before ref, even when null.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("name", name);
        o.put("ref", ref);
        return o;
  }
}
