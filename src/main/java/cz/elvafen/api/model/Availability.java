/*
 * Reports product availability for one restaurant as a snapshot: the restaurant id, a tracking
 * flag, the time the snapshot was generated and one AvailabilityItem per product. fromJson maps
 * each element of items through AvailabilityItem.fromJson. toJson writes the four keys in a fixed
 * order and keeps nulls as entries.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Availability implements JsonModel {
    public String restaurantId;
    public Boolean tracking;
    public String generatedAt;
    public List<AvailabilityItem> items;

    public Availability() {}

    public static Availability fromJson(Object value) {
        if (value == null)
            return null;
        Map<String, Object> m = ModelSupport.obj(value);
        Availability r = new Availability();
        r.restaurantId = ModelSupport.str(m.get("restaurant_id"));
        r.tracking = ModelSupport.bool(m.get("tracking"));
        // generatedAt is kept as the raw string, and no time parsing happens in this class.
        r.generatedAt = ModelSupport.str(m.get("generated_at"));
        r.items = ModelSupport.list(m.get("items"), v -> AvailabilityItem.fromJson(v));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("restaurant_id", this.restaurantId);
        m.put("tracking", this.tracking);
        m.put("generated_at", this.generatedAt);
        m.put("items", ModelSupport.toJson(this.items));
        return m;
    }
}
