/*
 * Holds two nullable pickup flags, mapped to and from the keys enabled and available_now, in the
 * same shape as RestaurantOrderingDelivery.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RestaurantOrderingPickup implements JsonModel {
    public Boolean enabled;
    /** {@code available_now} */
    public Boolean availableNow;

    @SuppressWarnings("unchecked")
    public static RestaurantOrderingPickup fromJson(Object value) {
        // A null input gives null, so a missing pickup section stays null in
        // RestaurantOrdering.pickup.
        if (value == null) return null;
        java.util.Map<String, Object> obj = ModelSupport.obj(value);
        RestaurantOrderingPickup inst = new RestaurantOrderingPickup();
        inst.enabled = ModelSupport.bool(obj.get("enabled"));
        inst.availableNow = ModelSupport.bool(obj.get("available_now"));
        return inst;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> toJson() {
        // Both keys are always put, null or not, in the order enabled then available_now.
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("enabled", enabled);
        obj.put("available_now", availableNow);
        return obj;
    }
}
