/*
 * Builds the body that names a housekeeping task with an optional date. toJson always writes
 * "task" but writes "date" only when it is set, so a null date leaves the key out.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HousekeepingTaskInput implements JsonModel {
    public String task;
    public String date;

    public static HousekeepingTaskInput fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        HousekeepingTaskInput v = new HousekeepingTaskInput();
        v.task = ModelSupport.str(m.get("task"));
        // fromJson reads the same two keys, so an omitted date comes back as null.
        v.date = ModelSupport.str(m.get("date"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("task", task);
        if (date != null) m.put("date", date);
        return m;
    }
}
