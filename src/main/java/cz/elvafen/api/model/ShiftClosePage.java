/*
 * Wraps a page of ShiftClose records with the cursor string. It converts both to and from a JSON
 * map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Paginated shift-close list. */
public final class ShiftClosePage implements JsonModel {
    public List<ShiftClose> data;
    public String nextCursor;

    public static ShiftClosePage fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        ShiftClosePage obj = new ShiftClosePage();
        // The data list is built by mapping each element through ShiftClose.fromJson, which in
        // turn decodes its nested totals.
        obj.data = ModelSupport.list(m.get("data"), item -> ShiftClose.fromJson(item));
        obj.nextCursor = ModelSupport.str(m.get("next_cursor"));
        return obj;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", ModelSupport.toJson(this.data));
        // The cursor is written under next_cursor even when null.
        m.put("next_cursor", this.nextCursor);
        return m;
    }
}
