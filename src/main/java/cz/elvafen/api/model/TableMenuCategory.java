/*
 * Converts one menu category between a JSON-shaped map and fields for its id, name and position,
 * reading and writing the same three keys in the same order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableMenuCategory implements JsonModel {
    public String id;
    public String name;
    public Long position;

    public TableMenuCategory() {
    }

    public static TableMenuCategory fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        TableMenuCategory model = new TableMenuCategory();
        model.id = ModelSupport.str(o.get("id"));
        model.name = ModelSupport.str(o.get("name"));
        // position is a boxed Long, and a category built with the no-argument constructor leaves
        // it null; toJson still writes the key in that case, with a null value.
        model.position = ModelSupport.lng(o.get("position"));
        return model;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("name", name);
        o.put("position", position);
        return o;
    }
}
