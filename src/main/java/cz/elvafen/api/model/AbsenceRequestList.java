/*
 * Wraps a list of absence requests under the JSON key data. Each element is parsed with
 * AbsenceRequest.fromJson and written back through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AbsenceRequestList implements JsonModel {
    public List<AbsenceRequest> data;

    public static AbsenceRequestList fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        AbsenceRequestList v = new AbsenceRequestList();
        // Each element goes through AbsenceRequest.fromJson, which returns null for a null element
        // instead of an empty object.
        v.data = ModelSupport.list(o.get("data"), e -> AbsenceRequest.fromJson(e));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("data", ModelSupport.toJson(data));
        return o;
    }
}
