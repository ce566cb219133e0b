/*
 * Holds one page of closed shifts plus a cursor string, read from and written to a JSON object map
 * with data and next_cursor keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PosShiftClosePage implements JsonModel {
    public List<PosShiftClose> data;
    public String nextCursor;

    public static PosShiftClosePage fromJson(Object input) {
        if (input == null) return null;
        Map<String, Object> map = ModelSupport.obj(input);
        PosShiftClosePage out = new PosShiftClosePage();
        // ModelSupport.list passes each element of the data array to PosShiftClose.fromJson, so
        // every item gets the full nested summary parsing.
        out.data = ModelSupport.list(map.get("data"), PosShiftClose::fromJson);
        out.nextCursor = ModelSupport.str(map.get("next_cursor"));
        return out;
    }

    public Map<String, Object> toJson() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", ModelSupport.toJson(data));
        out.put("next_cursor", nextCursor);
        return out;
    }
}
