/*
 * Converts a production device record between a parsed JSON object and typed fields. fromJson
 * reads the snake_case keys into the fields and returns null for null input. toJson writes the
 * same four keys back in declaration order through a LinkedHashMap, including keys whose value is
 * null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ProductionDevice implements JsonModel {
    public String id;
    public String name;
    public String sections;
    public Boolean autoPrint;

    public static ProductionDevice fromJson(Object v) {
        if (v == null) return null;
        Map<?, ?> m = ModelSupport.obj(v);
        ProductionDevice r = new ProductionDevice();
        r.id = ModelSupport.str(m.get("id"));
        r.name = ModelSupport.str(m.get("name"));
        r.sections = ModelSupport.str(m.get("sections"));
        // The JSON key is auto_print while the field is autoPrint, and toJson uses the same key,
        // so the value survives a parse-then-write round trip.
        r.autoPrint = ModelSupport.bool(m.get("auto_print"));
        return r;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("sections", sections);
        m.put("auto_print", autoPrint);
        return m;
    }
}
