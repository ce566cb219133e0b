/*
 * Describes one room in the housekeeping overview; it is the element type of
 * HousekeepingDay.rooms. fromJson copies the scalar keys and builds the nested arrival and
 * departure through their own fromJson methods. It turns the "tasks" and "issues" arrays into
 * lists through ModelSupport.list, with HousekeepingTask::fromJson and RoomIssue::fromJson. toJson
 * reverses this, writing every key even when null and converting nested objects and lists through
 * ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Pokoj v přehledu housekeepingu. */
public final class HousekeepingRoom implements JsonModel {
    public String id;
    public String name;
    public String floor;
    public String type;
    public String status;
    public Boolean occupied;
    public HousekeepingRoomArrival arrival;
    public HousekeepingRoomDeparture departure;
    public List<HousekeepingTask> tasks;
    /**
     * Read from and written to the key "assigned_employee_id".
     */
    public String assignedEmployeeId;
    public List<RoomIssue> issues;

    public static HousekeepingRoom fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        HousekeepingRoom v = new HousekeepingRoom();
        v.id = ModelSupport.str(m.get("id"));
        v.name = ModelSupport.str(m.get("name"));
        v.floor = ModelSupport.str(m.get("floor"));
        v.type = ModelSupport.str(m.get("type"));
        v.status = ModelSupport.str(m.get("status"));
        v.occupied = ModelSupport.bool(m.get("occupied"));
        // A room with no "arrival" or "departure" object gets a null field, because both fromJson
        // methods return null for null input.
        v.arrival = HousekeepingRoomArrival.fromJson(m.get("arrival"));
        v.departure = HousekeepingRoomDeparture.fromJson(m.get("departure"));
        v.tasks = ModelSupport.list(m.get("tasks"), HousekeepingTask::fromJson);
        v.assignedEmployeeId = ModelSupport.str(m.get("assigned_employee_id"));
        v.issues = ModelSupport.list(m.get("issues"), RoomIssue::fromJson);
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("floor", floor);
        m.put("type", type);
        m.put("status", status);
        m.put("occupied", occupied);
        // The order of these puts sets the key order in the LinkedHashMap, and it matches the
        // order fromJson reads them.
        m.put("arrival", ModelSupport.toJson(arrival));
        m.put("departure", ModelSupport.toJson(departure));
        m.put("tasks", ModelSupport.toJson(tasks));
        m.put("assigned_employee_id", assignedEmployeeId);
        m.put("issues", ModelSupport.toJson(issues));
        return m;
    }
}
