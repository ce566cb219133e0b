/*
 * Describes a size variant of a product: a groupId, a name, a dishName, a position Long and a base
 * flag. All are read from and written to the same snake_case keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ProductSize implements JsonModel {
    public String groupId;
    public String name;
    public String dishName;
    public Long position;
    public Boolean base;

    @SuppressWarnings("unchecked")
    public static ProductSize fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        ProductSize m = new ProductSize();
        m.groupId = ModelSupport.str(o.get("group_id"));
        m.name = ModelSupport.str(o.get("name"));
        m.dishName = ModelSupport.str(o.get("dish_name"));
        m.position = ModelSupport.lng(o.get("position"));
        // base is a Boolean rather than boolean, so it can hold null as well as true and false,
        // and toJson writes whichever it holds unchanged.
        m.base = ModelSupport.bool(o.get("base"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("group_id", groupId);
        o.put("name", name);
        o.put("dish_name", dishName);
        o.put("position", position);
        o.put("base", base);
        return o;
    }
}
