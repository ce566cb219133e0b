/*
 * Pairs a free room's id and name with the "id" and "name" keys; LodgingAvailabilityRoomType
 * builds its free_rooms list from these objects.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LodgingAvailabilityRoomTypeFreeRoom implements JsonModel {
    public String id;

    public String name;

    /**
     * Returns null for a null input; otherwise both fields are read even when their keys are
     * absent, taking whatever ModelSupport.str gives for null.
     */
    public static LodgingAvailabilityRoomTypeFreeRoom fromJson(Object o) {
            if (o == null) return null;
            Map<String, Object> m = ModelSupport.obj(o);
            LodgingAvailabilityRoomTypeFreeRoom v = new LodgingAvailabilityRoomTypeFreeRoom();
            v.id = ModelSupport.str(m.get("id"));
            v.name = ModelSupport.str(m.get("name"));
            return v;
        }

    @Override
    public Map<String, Object> toJson() {
            // Both keys are always written, whether or not the fields are null.
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("id", id);
            m.put("name", name);
            return m;
        }
}
