/*
 * Holds the id and name of a stay's package. Both are copied between JSON and fields under the
 * same key names, and toJson always writes both keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Balíček pobytu. */
public final class InHouseStayPackage implements JsonModel {
    public String id;
    public String name;

    public static InHouseStayPackage fromJson(Object raw) {
        // Null input returns null, so a stay with no "package" object keeps package_ null.
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        InHouseStayPackage v = new InHouseStayPackage();
        v.id = ModelSupport.str(m.get("id"));
        v.name = ModelSupport.str(m.get("name"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        return m;
    }
}
