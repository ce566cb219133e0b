/*
 * Holds one guest pass row, a place label and its entry count, and converts it between the JSON
 * map form and typed fields. toJson writes the same two keys that fromJson reads.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Guest Pass entries per site place. */
public final class LodgingStatsGuestPassEntry implements JsonModel {
    public String place;
    public Long entries;

    /**
     * Returns null for null input, so an absent row stays null instead of becoming an empty entry.
     */
    public static LodgingStatsGuestPassEntry fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingStatsGuestPassEntry m = new LodgingStatsGuestPassEntry();
        m.place = ModelSupport.str(o.get("place"));
        m.entries = ModelSupport.lng(o.get("entries"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("place", place);
        o.put("entries", entries);
        return o;
    }
}
