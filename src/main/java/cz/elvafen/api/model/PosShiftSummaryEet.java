/*
 * Holds the shift's pending and rejected eet counts and maps them to and from a JSON object map
 * with the same two keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PosShiftSummaryEet implements JsonModel {
    public Long pending;
    public Long rejected;

    /**
     * Null input gives null, and both counts are read through ModelSupport.lng.
     */
    public static PosShiftSummaryEet fromJson(Object input) {
        if (input == null) return null;
        Map<String, Object> map = ModelSupport.obj(input);
        PosShiftSummaryEet out = new PosShiftSummaryEet();
        out.pending = ModelSupport.lng(map.get("pending"));
        out.rejected = ModelSupport.lng(map.get("rejected"));
        return out;
    }

    /**
     * Both keys are written even when their counts are null.
     */
    public Map<String, Object> toJson() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("pending", pending);
        out.put("rejected", rejected);
        return out;
    }
}
