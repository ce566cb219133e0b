/*
 * Represents one housekeeping day read from JSON: a date string, an inspection flag, a
 * HousekeepingDaySummary of counts and the list of HousekeepingRoom entries. Each nested part is
 * built by its own fromJson. toJson nests the summary and rooms through ModelSupport.toJson and
 * writes all four keys even when they are null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Den housekeepingu. */
public final class HousekeepingDay implements JsonModel {
    public String date;
    public Boolean inspection;
    public HousekeepingDaySummary summary;
    public List<HousekeepingRoom> rooms;

    public static HousekeepingDay fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        HousekeepingDay v = new HousekeepingDay();
        v.date = ModelSupport.str(m.get("date"));
        v.inspection = ModelSupport.bool(m.get("inspection"));
        v.summary = HousekeepingDaySummary.fromJson(m.get("summary"));
        // Each element of the "rooms" array is passed to HousekeepingRoom.fromJson through
        // ModelSupport.list.
        v.rooms = ModelSupport.list(m.get("rooms"), HousekeepingRoom::fromJson);
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("date", date);
        m.put("inspection", inspection);
        m.put("summary", ModelSupport.toJson(summary));
        m.put("rooms", ModelSupport.toJson(rooms));
        return m;
    }
}
