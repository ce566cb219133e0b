/*
 * Wraps a list of Tab objects under the "data" key, turning each element into a Tab through
 * Tab.fromJson when reading and through ModelSupport.toJson when writing.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TabList implements JsonModel {
    public List<Tab> data;

    /**
     * A null argument returns null rather than an empty wrapper, so callers must null-check the
     * result.
     */
    public static TabList fromJson(Object json) {
        if (json == null) return null;
        final Map<String, Object> o = ModelSupport.obj(json);
        final TabList m = new TabList();
        m.data = ModelSupport.list(o.get("data"), v -> Tab.fromJson(v));
        return m;
    }

    @Override public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        o.put("data", ModelSupport.toJson(this.data));
        return o;
    }
}
