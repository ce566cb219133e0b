/*
 * Holds two nullable delivery flags, read from and written back to a map under the keys enabled
 * and available_now.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RestaurantOrderingDelivery implements JsonModel {
    public Boolean enabled;
    /** {@code available_now} */
    public Boolean availableNow;

    @SuppressWarnings("unchecked")
    public static RestaurantOrderingDelivery fromJson(Object value) {
        // A null input gives null, so RestaurantOrdering.delivery stays null rather than holding
        // an object with two null flags.
        if (value == null) return null;
        java.util.Map<String, Object> obj = ModelSupport.obj(value);
        RestaurantOrderingDelivery inst = new RestaurantOrderingDelivery();
        inst.enabled = ModelSupport.bool(obj.get("enabled"));
        inst.availableNow = ModelSupport.bool(obj.get("available_now"));
        return inst;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> toJson() {
        // Both keys are always written, null values included, in the order enabled then
        // available_now.
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("enabled", enabled);
        obj.put("available_now", availableNow);
        return obj;
    }
}
