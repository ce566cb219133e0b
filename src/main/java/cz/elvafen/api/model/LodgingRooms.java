/*
 * Bundles a list of room types and a list of rooms into one JSON object. fromJson converts each
 * element of "room_types" and "rooms" with that type's fromJson through ModelSupport.list, and
 * toJson turns both lists back with ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LodgingRooms implements JsonModel {

    public List<LodgingRoomType> roomTypes;

    public List<LodgingRoom> rooms;

    public static LodgingRooms fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingRooms m = new LodgingRooms();
        // The two lists are read independently; nothing here links a room's typeId to an entry in
        // roomTypes.
        m.roomTypes = ModelSupport.list(o.get("room_types"), v -> LodgingRoomType.fromJson(v));
        m.rooms = ModelSupport.list(o.get("rooms"), v -> LodgingRoom.fromJson(v));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("room_types", ModelSupport.toJson(roomTypes));
        o.put("rooms", ModelSupport.toJson(rooms));
        return o;
    }
}
