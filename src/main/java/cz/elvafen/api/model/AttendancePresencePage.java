/*
 * Holds a list of presence entries under data, plus a next_cursor string. Each element is parsed
 * with AttendancePresence.fromJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AttendancePresencePage implements JsonModel {
    public List<AttendancePresence> data;
    public String nextCursor;

    public static AttendancePresencePage fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        AttendancePresencePage v = new AttendancePresencePage();
        // AttendancePresence.fromJson returns null for a null element, so no empty presence object
        // is created for it.
        v.data = ModelSupport.list(o.get("data"), e -> AttendancePresence.fromJson(e));
        v.nextCursor = ModelSupport.str(o.get("next_cursor"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("data", ModelSupport.toJson(data));
        // next_cursor is written even when null, so both keys always appear.
        o.put("next_cursor", nextCursor);
        return o;
    }
}
