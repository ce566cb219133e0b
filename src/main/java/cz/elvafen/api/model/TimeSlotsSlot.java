/*
 * Wraps a single time string; TimeSlots.fromJson builds one per element of slots, and toJson emits
 * a one-key map with time, null included.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** A single bookable start time. */
public final class TimeSlotsSlot implements JsonModel {
    public String time;

    /**
     * Null input returns null instead of a slot with no time.
     */
    public static TimeSlotsSlot fromJson(Object o) {
        if (o == null) return null;
        Map<String, Object> m = ModelSupport.obj(o);
        TimeSlotsSlot r = new TimeSlotsSlot();
        r.time = ModelSupport.str(m.get("time"));
        return r;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("time", this.time);
        return m;
    }
}
