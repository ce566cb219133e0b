/*
 * Holds one page of restaurants plus a cursor string. fromJson maps each element of data through
 * Restaurant.fromJson using ModelSupport.list, and toJson sends the list back out through
 * ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RestaurantPage implements JsonModel {
    public java.util.List<cz.elvafen.api.model.Restaurant> data;
    /** {@code next_cursor} */
    public String nextCursor;

    @SuppressWarnings("unchecked")
    public static RestaurantPage fromJson(Object value) {
        // A null page gives null, not an empty page.
        if (value == null) return null;
        java.util.Map<String, Object> obj = ModelSupport.obj(value);
        RestaurantPage inst = new RestaurantPage();
        // Restaurant.fromJson returns null for a null element, so such an entry becomes a null
        // Restaurant in the list rather than an error.
        inst.data = ModelSupport.list(obj.get("data"), it -> cz.elvafen.api.model.Restaurant.fromJson(it));
        // next_cursor is stored as given, with no parsing here.
        inst.nextCursor = ModelSupport.str(obj.get("next_cursor"));
        return inst;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("data", ModelSupport.toJson(data));
        obj.put("next_cursor", nextCursor);
        return obj;
    }
}
