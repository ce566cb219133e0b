/*
 * Holds a short package reference, just an id and a name, read from and written to the id and name
 * keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Compact package reference on the stay. */
public final class LodgingStayPackage implements JsonModel {

    public String id;

    public String name;

    public static LodgingStayPackage fromJson(final Object value) {
        if (value == null) {
            return null;
        }
        final var o = ModelSupport.obj(value);
        final var r = new LodgingStayPackage();
        r.id = ModelSupport.str(o.get("id"));
        r.name = ModelSupport.str(o.get("name"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        // Both keys are always present in the output, with null values when unset, and id comes
        // first because LinkedHashMap keeps insertion order.
        final Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", this.id);
        o.put("name", this.name);
        return o;
    }
}
