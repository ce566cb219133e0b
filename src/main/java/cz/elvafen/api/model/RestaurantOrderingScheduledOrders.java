/*
 * Holds the scheduled-order settings: an enabled flag and three whole-number limits read through
 * ModelSupport.lng and written back unchanged under their snake_case keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RestaurantOrderingScheduledOrders implements JsonModel {
    public Boolean enabled;
    /** {@code max_days_ahead} */
    public Long maxDaysAhead;
    /** {@code slot_minutes} */
    public Long slotMinutes;
    /** {@code lead_minutes} */
    public Long leadMinutes;

    @SuppressWarnings("unchecked")
    public static RestaurantOrderingScheduledOrders fromJson(Object value) {
        // Null input gives null, which leaves RestaurantOrdering.scheduledOrders unset.
        if (value == null) return null;
        java.util.Map<String, Object> obj = ModelSupport.obj(value);
        RestaurantOrderingScheduledOrders inst = new RestaurantOrderingScheduledOrders();
        inst.enabled = ModelSupport.bool(obj.get("enabled"));
        // The three limits are Long, so a missing value stays null and is not confused with 0. No
        // range check is done here, so a slot_minutes of 0 or -5 passes through as given.
        inst.maxDaysAhead = ModelSupport.lng(obj.get("max_days_ahead"));
        inst.slotMinutes = ModelSupport.lng(obj.get("slot_minutes"));
        inst.leadMinutes = ModelSupport.lng(obj.get("lead_minutes"));
        return inst;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> toJson() {
        // All four keys are written, null values included, in the order fromJson reads them.
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("enabled", enabled);
        obj.put("max_days_ahead", maxDaysAhead);
        obj.put("slot_minutes", slotMinutes);
        obj.put("lead_minutes", leadMinutes);
        return obj;
    }
}
