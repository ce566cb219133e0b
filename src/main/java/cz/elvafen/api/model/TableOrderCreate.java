/*
 * Carries a new table order: an id, its input lines and an optional note. Lines are parsed through
 * TableOrderLineInput.fromJson and serialised through ModelSupport.toJson. id and lines are always
 * written, and note only when non-null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableOrderCreate implements JsonModel {
    /**
     * id is read from the map or set by the caller; this class never generates or validates it.
     */
    public String id;
    public List<TableOrderLineInput> lines;
    public String note;

    public TableOrderCreate() {
    }

    public static TableOrderCreate fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        TableOrderCreate model = new TableOrderCreate();
        model.id = ModelSupport.str(o.get("id"));
        model.lines = ModelSupport.list(o.get("lines"), v -> TableOrderLineInput.fromJson(v));
        model.note = ModelSupport.str(o.get("note"));
        return model;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("lines", ModelSupport.toJson(lines));
        if (note != null) o.put("note", note);
        return o;
    }
}
