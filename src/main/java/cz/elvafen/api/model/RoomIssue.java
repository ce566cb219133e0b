/*
 * Holds a reported room issue: its ids, text, blocking flag, status, and the creation and fix
 * details. fromJson copies every key as a string, except blocks_room, which is read as a Boolean.
 * toJson writes all ten keys back. RoomIssueReported and RoomIssueList build these objects through
 * fromJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RoomIssue implements JsonModel {
    public String id;
    /** {@code room_id} */
    public String roomId;
    /**
     * room and roomId are read from separate keys, room and room_id, and nothing here checks that
     * they agree.
     */
    public String room;
    public String text;
    /** {@code blocks_room} */
    public Boolean blocksRoom;
    /**
     * status is a free string; no set of allowed values is enforced in this class.
     */
    public String status;
    /** {@code created_at} */
    public String createdAt;
    /** {@code created_by_employee_id} */
    public String createdByEmployeeId;
    /** {@code fixed_at} */
    public String fixedAt;
    /** {@code fix_note} */
    public String fixNote;

    @SuppressWarnings("unchecked")
    public static RoomIssue fromJson(Object value) {
        // Null input gives null, so RoomIssueReported.issue is null when the issue key is absent
        // or null.
        if (value == null) return null;
        java.util.Map<String, Object> obj = ModelSupport.obj(value);
        RoomIssue inst = new RoomIssue();
        inst.id = ModelSupport.str(obj.get("id"));
        inst.roomId = ModelSupport.str(obj.get("room_id"));
        inst.room = ModelSupport.str(obj.get("room"));
        inst.text = ModelSupport.str(obj.get("text"));
        inst.blocksRoom = ModelSupport.bool(obj.get("blocks_room"));
        inst.status = ModelSupport.str(obj.get("status"));
        // The timestamps are kept as raw strings, and fixedAt and fixNote stay null when the map
        // lacks them.
        inst.createdAt = ModelSupport.str(obj.get("created_at"));
        inst.createdByEmployeeId = ModelSupport.str(obj.get("created_by_employee_id"));
        inst.fixedAt = ModelSupport.str(obj.get("fixed_at"));
        inst.fixNote = ModelSupport.str(obj.get("fix_note"));
        return inst;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> toJson() {
        // All ten keys are always written, nulls included. RoomIssueInput and RoomIssueFixInput
        // instead leave out their optional keys.
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("id", id);
        obj.put("room_id", roomId);
        obj.put("room", room);
        obj.put("text", text);
        obj.put("blocks_room", blocksRoom);
        obj.put("status", status);
        obj.put("created_at", createdAt);
        obj.put("created_by_employee_id", createdByEmployeeId);
        obj.put("fixed_at", fixedAt);
        obj.put("fix_note", fixNote);
        return obj;
    }
}
