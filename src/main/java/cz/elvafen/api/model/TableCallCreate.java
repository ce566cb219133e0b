/*
 * Holds the single kind value used when creating a call. fromJson reads it, and toJson writes it
 * back, always including the key even when it is null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableCallCreate implements JsonModel {
    public String kind;

    public static TableCallCreate fromJson(Object json) {
        // A null argument yields null rather than an object with a null kind.
        if (json == null) return null;
        final Map<String, Object> o = ModelSupport.obj(json);
        final TableCallCreate m = new TableCallCreate();
        m.kind = ModelSupport.str(o.get("kind"));
        return m;
    }

    @Override public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        o.put("kind", this.kind);
        return o;
    }
}
