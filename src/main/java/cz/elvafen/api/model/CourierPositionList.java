/*
 * Wraps a list of courier positions under the data key with no cursor. It parses each element with
 * CourierPosition.fromJson and serialises each one back through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Seznam poloh kurýrů */
public final class CourierPositionList implements JsonModel {
    public List<CourierPosition> data;

    public static CourierPositionList fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        CourierPositionList m = new CourierPositionList();
        m.data = ModelSupport.list(o.get("data"), CourierPosition::fromJson);
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // The data key is always written, even when the list is null.
        m.put("data", ModelSupport.toJson(data));
        return m;
    }
}
