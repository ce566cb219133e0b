/*
 * Wraps the single "left" flag of a room's departure. fromJson reads it, and toJson writes it back
 * even when null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Odjezd z pokoje. */
public final class HousekeepingRoomDeparture implements JsonModel {
    public Boolean left;

    public static HousekeepingRoomDeparture fromJson(Object raw) {
        // Null input returns null, which HousekeepingRoom keeps as a null departure.
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        HousekeepingRoomDeparture v = new HousekeepingRoomDeparture();
        v.left = ModelSupport.bool(m.get("left"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("left", left);
        return m;
    }
}
