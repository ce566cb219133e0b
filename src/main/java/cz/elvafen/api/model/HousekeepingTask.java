/*
 * Holds one task of a HousekeepingRoom and converts it between JSON and fields. The keys "done_at"
 * and "done_by_employee_id" become doneAt and doneByEmployeeId. The done, waiting and manual flags
 * are Booleans, so each can be null as well as true or false. toJson writes all eight keys even
 * when null, in the order fromJson reads them.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HousekeepingTask implements JsonModel {
    public String key;
    public String name;
    public Boolean done;
    public String doneAt;
    public String doneByEmployeeId;
    public Boolean waiting;
    public String note;
    public Boolean manual;

    public static HousekeepingTask fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        HousekeepingTask v = new HousekeepingTask();
        v.key = ModelSupport.str(m.get("key"));
        v.name = ModelSupport.str(m.get("name"));
        v.done = ModelSupport.bool(m.get("done"));
        // doneAt and doneByEmployeeId are read separately from done; no consistency between them
        // is checked here.
        v.doneAt = ModelSupport.str(m.get("done_at"));
        v.doneByEmployeeId = ModelSupport.str(m.get("done_by_employee_id"));
        v.waiting = ModelSupport.bool(m.get("waiting"));
        v.note = ModelSupport.str(m.get("note"));
        v.manual = ModelSupport.bool(m.get("manual"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", key);
        m.put("name", name);
        m.put("done", done);
        m.put("done_at", doneAt);
        m.put("done_by_employee_id", doneByEmployeeId);
        m.put("waiting", waiting);
        m.put("note", note);
        m.put("manual", manual);
        return m;
    }
}
