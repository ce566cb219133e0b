/*
 * Payload listing restaurant ids and scopes. Each is a list of strings converted element by
 * element on read and stored back as the same lists on write.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EventGrantData implements JsonModel {
    public List<String> restaurantIds;
    public List<String> scopes;

    public static EventGrantData fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> v = ModelSupport.obj(value);
        EventGrantData m = new EventGrantData();
        // The method reference applies ModelSupport.str to each list element individually.
        m.restaurantIds = ModelSupport.list(v.get("restaurant_ids"), ModelSupport::str);
        m.scopes = ModelSupport.list(v.get("scopes"), ModelSupport::str);
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> source = new LinkedHashMap<>();
        // Both lists are put into the output map directly, so the returned map shares this
        // object's List instances.
        source.put("restaurant_ids", restaurantIds);
        source.put("scopes", scopes);
        return source;
    }
}
