/*
 * Copies five count fields between JSON and Longs, using the same key names in both directions.
 * toJson writes every key even when its count is null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Souhrnné počty dne housekeepingu. */
public final class HousekeepingDaySummary implements JsonModel {
    public Long tasks;
    public Long done;
    public Long rooms;
    public Long arrivals;
    public Long waiting;

    public static HousekeepingDaySummary fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        HousekeepingDaySummary v = new HousekeepingDaySummary();
        // The counts are not checked against each other, so done may exceed tasks if the JSON says
        // so.
        v.tasks = ModelSupport.lng(m.get("tasks"));
        v.done = ModelSupport.lng(m.get("done"));
        v.rooms = ModelSupport.lng(m.get("rooms"));
        v.arrivals = ModelSupport.lng(m.get("arrivals"));
        v.waiting = ModelSupport.lng(m.get("waiting"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("tasks", tasks);
        m.put("done", done);
        m.put("rooms", rooms);
        m.put("arrivals", arrivals);
        m.put("waiting", waiting);
        return m;
    }
}
