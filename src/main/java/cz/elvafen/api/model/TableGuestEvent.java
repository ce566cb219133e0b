/*
 * Carries a guest event as a type string and an id, read from and written to the same two keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableGuestEvent implements JsonModel {
    public String type;
    public String id;

    public static TableGuestEvent fromJson(Object json) {
        if (json == null) return null;
        final Map<String, Object> o = ModelSupport.obj(json);
        final TableGuestEvent m = new TableGuestEvent();
        m.type = ModelSupport.str(o.get("type"));
        m.id = ModelSupport.str(o.get("id"));
        return m;
    }

    @Override public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        // Both keys are always written, type first, even when null. The type string is not checked
        // against any set of values.
        o.put("type", this.type);
        o.put("id", this.id);
        return o;
    }
}
