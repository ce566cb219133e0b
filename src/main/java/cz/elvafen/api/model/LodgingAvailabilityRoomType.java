/*
 * Holds one room type of an availability result, with its free rooms, an optional quote and the
 * unavailable and message strings. fromJson and toJson translate between these fields and the
 * snake_case keys of a parsed JSON map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LodgingAvailabilityRoomType implements JsonModel {
    public String typeId;

    public String name;

    public List<LodgingAvailabilityRoomTypeFreeRoom> freeRooms;

    public LodgingQuote quote;

    public String unavailable;

    public String message;

    /**
     * A null input returns null. A missing "quote" key also leaves quote null, because
     * LodgingQuote.fromJson returns null when given null.
     */
    public static LodgingAvailabilityRoomType fromJson(Object o) {
            if (o == null) return null;
            Map<String, Object> m = ModelSupport.obj(o);
            LodgingAvailabilityRoomType v = new LodgingAvailabilityRoomType();
            v.typeId = ModelSupport.str(m.get("type_id"));
            v.name = ModelSupport.str(m.get("name"));
            v.freeRooms = ModelSupport.list(m.get("free_rooms"), (i) -> LodgingAvailabilityRoomTypeFreeRoom.fromJson(i));
            v.quote = LodgingQuote.fromJson(m.get("quote"));
            v.unavailable = ModelSupport.str(m.get("unavailable"));
            v.message = ModelSupport.str(m.get("message"));
            return v;
        }

    @Override
    public Map<String, Object> toJson() {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("type_id", typeId);
            m.put("name", name);
            // The free room list and the quote, which are model objects, go through
            // ModelSupport.toJson, while the plain strings around them are put as they are.
            m.put("free_rooms", ModelSupport.toJson(freeRooms));
            m.put("quote", ModelSupport.toJson(quote));
            m.put("unavailable", unavailable);
            m.put("message", message);
            return m;
        }
}
