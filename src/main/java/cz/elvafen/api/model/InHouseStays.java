/*
 * Wraps the "stays" array of a response. Each element becomes an InHouseStay through
 * ModelSupport.list, and toJson writes the list back under the same key through
 * ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Seznam pobytů v hotelu. */
public final class InHouseStays implements JsonModel {
    public List<InHouseStay> stays;

    public static InHouseStays fromJson(Object raw) {
        // A null body gives null, not an object with an empty list.
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        InHouseStays v = new InHouseStays();
        v.stays = ModelSupport.list(m.get("stays"), InHouseStay::fromJson);
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("stays", ModelSupport.toJson(stays));
        return m;
    }
}
