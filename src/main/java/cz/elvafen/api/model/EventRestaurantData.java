/*
 * Payload carrying a single restaurant id, read from and written to the restaurant_id key of a
 * JSON map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventRestaurantData implements JsonModel {
    public String restaurantId;

    /**
     * Returns null only for null input. A map without restaurant_id still produces an instance,
     * and its field is whatever ModelSupport.str gives for null.
     */
    public static EventRestaurantData fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> v = ModelSupport.obj(value);
        EventRestaurantData m = new EventRestaurantData();
        m.restaurantId = ModelSupport.str(v.get("restaurant_id"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> source = new LinkedHashMap<>();
        source.put("restaurant_id", restaurantId);
        return source;
    }
}
