/*
 * Converts a single code value between a JSON-shaped map and a typed object. fromJson reads the
 * "code" key and toJson writes the same key, so the two calls round-trip.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableJoinInput implements JsonModel {
    public String code;

    public TableJoinInput() {
    }

    public static TableJoinInput fromJson(Object raw) {
        // A null input yields null rather than an empty model, so callers must check the result.
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        TableJoinInput model = new TableJoinInput();
        model.code = ModelSupport.str(o.get("code"));
        return model;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("code", code);
        return o;
    }
}
