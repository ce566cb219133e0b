/*
 * Holds a restaurant's ordering status flags and three nested sections for delivery, pickup and
 * scheduled orders. fromJson reads the three flags and the next_change_at string, then passes each
 * nested key to the matching class's fromJson, which returns null when its value is null. toJson
 * rebuilds the same seven keys and sends the nested sections through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RestaurantOrdering implements JsonModel {
    /** {@code accepting_orders} */
    public Boolean acceptingOrders;
    /** {@code open_now} */
    public Boolean openNow;
    /** {@code venue_open_now} */
    public Boolean venueOpenNow;
    /** {@code next_change_at} */
    public String nextChangeAt;
    public cz.elvafen.api.model.RestaurantOrderingDelivery delivery;
    public cz.elvafen.api.model.RestaurantOrderingPickup pickup;
    /** {@code scheduled_orders} */
    public cz.elvafen.api.model.RestaurantOrderingScheduledOrders scheduledOrders;

    @SuppressWarnings("unchecked")
    public static RestaurantOrdering fromJson(Object value) {
        // Returns null for null input, so Restaurant.ordering stays null when the restaurant map
        // has no usable ordering entry.
        if (value == null) return null;
        java.util.Map<String, Object> obj = ModelSupport.obj(value);
        RestaurantOrdering inst = new RestaurantOrdering();
        inst.acceptingOrders = ModelSupport.bool(obj.get("accepting_orders"));
        inst.openNow = ModelSupport.bool(obj.get("open_now"));
        inst.venueOpenNow = ModelSupport.bool(obj.get("venue_open_now"));
        // next_change_at is copied as a plain string with no date parsing, so any format check
        // falls to the caller.
        inst.nextChangeAt = ModelSupport.str(obj.get("next_change_at"));
        inst.delivery = cz.elvafen.api.model.RestaurantOrderingDelivery.fromJson(obj.get("delivery"));
        inst.pickup = cz.elvafen.api.model.RestaurantOrderingPickup.fromJson(obj.get("pickup"));
        inst.scheduledOrders = cz.elvafen.api.model.RestaurantOrderingScheduledOrders.fromJson(obj.get("scheduled_orders"));
        return inst;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> toJson() {
        // All seven keys are always written, including null flags and null sections, in the same
        // order fromJson reads them.
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("accepting_orders", acceptingOrders);
        obj.put("open_now", openNow);
        obj.put("venue_open_now", venueOpenNow);
        obj.put("next_change_at", nextChangeAt);
        obj.put("delivery", ModelSupport.toJson(delivery));
        obj.put("pickup", ModelSupport.toJson(pickup));
        obj.put("scheduled_orders", ModelSupport.toJson(scheduledOrders));
        return obj;
    }
}
