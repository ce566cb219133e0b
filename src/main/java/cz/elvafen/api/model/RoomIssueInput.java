/*
 * Holds the request body for reporting a room issue: the room id, the text and an optional
 * blocks_room flag. toJson always writes room_id and text, but writes blocks_room only when it is
 * set.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RoomIssueInput implements JsonModel {
    /** {@code room_id} */
    public String roomId;
    public String text;
    /** {@code blocks_room} */
    public Boolean blocksRoom;

    @SuppressWarnings("unchecked")
    public static RoomIssueInput fromJson(Object value) {
        // Returns null for null input; keys missing from the map leave their fields null.
        if (value == null) return null;
        java.util.Map<String, Object> obj = ModelSupport.obj(value);
        RoomIssueInput inst = new RoomIssueInput();
        inst.roomId = ModelSupport.str(obj.get("room_id"));
        inst.text = ModelSupport.str(obj.get("text"));
        inst.blocksRoom = ModelSupport.bool(obj.get("blocks_room"));
        return inst;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("room_id", roomId);
        obj.put("text", text);
        // Example: roomId "r1", text "leak" and blocksRoom null give
        // {"room_id":"r1","text":"leak"}. Setting blocksRoom to false adds "blocks_room":false,
        // because only null is left out. A null roomId or text is still written as null.
        if (blocksRoom != null) obj.put("blocks_room", blocksRoom);
        return obj;
    }
}
