/*
 * Wraps the per-punch outcomes of a batch under the single results key. fromJson passes each list
 * element to AttendancePunchBatchItem.fromJson through ModelSupport.list, and toJson sends the
 * list back through ModelSupport.toJson, so the item type alone decides how each entry is read and
 * written.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AttendancePunchBatchResult implements JsonModel {
    public List<AttendancePunchBatchItem> results;

    public AttendancePunchBatchResult() {}

    public static AttendancePunchBatchResult fromJson(Object value) {
        if (value == null)
            return null;
        Map<String, Object> m = ModelSupport.obj(value);
        AttendancePunchBatchResult r = new AttendancePunchBatchResult();
        r.results = ModelSupport.list(m.get("results"),
                v -> AttendancePunchBatchItem.fromJson(v));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("results", ModelSupport.toJson(this.results));
        return m;
    }
}
