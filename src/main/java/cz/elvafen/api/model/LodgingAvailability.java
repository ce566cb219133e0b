/*
 * Converts an availability result between a parsed JSON map and typed fields. fromJson reads each
 * snake_case key with a ModelSupport helper and builds the nested room types through
 * LodgingAvailabilityRoomType.fromJson. toJson writes the same keys back in a fixed order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LodgingAvailability implements JsonModel {
    public String arrival;

    public String departure;

    public Long nights;

    public Long adults;

    public Long children;

    public List<LodgingAvailabilityRoomType> roomTypes;

    /**
     * Returns null for a null input, so an absent availability object stays null rather than
     * becoming an empty instance.
     */
    public static LodgingAvailability fromJson(Object o) {
            if (o == null) return null;
            Map<String, Object> m = ModelSupport.obj(o);
            LodgingAvailability v = new LodgingAvailability();
            v.arrival = ModelSupport.str(m.get("arrival"));
            v.departure = ModelSupport.str(m.get("departure"));
            v.nights = ModelSupport.lng(m.get("nights"));
            v.adults = ModelSupport.lng(m.get("adults"));
            v.children = ModelSupport.lng(m.get("children"));
            // Each element of "room_types" is handed to LodgingAvailabilityRoomType.fromJson,
            // which turns a null element into null.
            v.roomTypes = ModelSupport.list(m.get("room_types"), (i) -> LodgingAvailabilityRoomType.fromJson(i));
            return v;
        }

    @Override
    public Map<String, Object> toJson() {
            // LinkedHashMap keeps insertion order, so the map iterates its keys in the order of
            // the puts below; a null field is still written as a key with a null value.
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("arrival", arrival);
            m.put("departure", departure);
            m.put("nights", nights);
            m.put("adults", adults);
            m.put("children", children);
            m.put("room_types", ModelSupport.toJson(roomTypes));
            return m;
        }
}
