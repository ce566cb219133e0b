/*
 * Maps a restaurant's slot listing for one date and type between JSON and fields: the asap object
 * goes through TimeSlotsAsap.fromJson and each entry of slots through TimeSlotsSlot.fromJson.
 * toJson writes all five keys back in the same order, turning the nested values into maps with
 * ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Bookable fulfillment times for a given date.
 */
public final class TimeSlots implements JsonModel {
    public String restaurantId;
    public String type;
    public String date;
    public TimeSlotsAsap asap;
    public List<TimeSlotsSlot> slots;

    public static TimeSlots fromJson(Object o) {
        if (o == null) return null;
        Map<String, Object> m = ModelSupport.obj(o);
        TimeSlots r = new TimeSlots();
        r.restaurantId = ModelSupport.str(m.get("restaurant_id"));
        r.type = ModelSupport.str(m.get("type"));
        r.date = ModelSupport.str(m.get("date"));
        // A missing asap key gives a null asap, since TimeSlotsAsap.fromJson returns null for null
        // input.
        r.asap = TimeSlotsAsap.fromJson(m.get("asap"));
        r.slots = ModelSupport.list(m.get("slots"), TimeSlotsSlot::fromJson);
        return r;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("restaurant_id", this.restaurantId);
        m.put("type", this.type);
        m.put("date", this.date);
        m.put("asap", ModelSupport.toJson(this.asap));
        m.put("slots", ModelSupport.toJson(this.slots));
        return m;
    }
}
