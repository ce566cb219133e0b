/*
 * Wraps a list of offline punches under the key items, each element being an
 * AttendancePunchOffline.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AttendancePunchBatch implements JsonModel {
    public List<AttendancePunchOffline> items;

    public static AttendancePunchBatch fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        AttendancePunchBatch v = new AttendancePunchBatch();
        // The key here is items, not data as in the list wrappers, and each element is parsed by
        // AttendancePunchOffline.fromJson.
        v.items = ModelSupport.list(o.get("items"), e -> AttendancePunchOffline.fromJson(e));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("items", ModelSupport.toJson(items));
        return o;
    }
}
