/*
 * A minimal employee reference holding an id and a name. Both strings are read from a JSON map and
 * written back under the same keys, with null values included.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EmployeeRef implements JsonModel {
    public String id;
    public String name;

    /**
     * Returns null for null input, so a parent object with no employee key ends up with a null
     * employee field.
     */
    public static EmployeeRef fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> v = ModelSupport.obj(value);
        EmployeeRef m = new EmployeeRef();
        m.id = ModelSupport.str(v.get("id"));
        m.name = ModelSupport.str(v.get("name"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> source = new LinkedHashMap<>();
        source.put("id", id);
        source.put("name", name);
        return source;
    }
}
