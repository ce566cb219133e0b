/*
 * Wraps a list of service entries under the JSON key "data". Each element is converted with
 * LodgingServiceListDataItem.fromJson when reading and with ModelSupport.toJson when writing.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LodgingServiceList implements JsonModel {

    public List<LodgingServiceListDataItem> data;

    public static LodgingServiceList fromJson(Object value) {
        // A null input returns null rather than a wrapper with an empty list.
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingServiceList m = new LodgingServiceList();
        m.data = ModelSupport.list(o.get("data"), v -> LodgingServiceListDataItem.fromJson(v));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("data", ModelSupport.toJson(data));
        return o;
    }
}
