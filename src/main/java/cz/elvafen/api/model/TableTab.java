/*
 * Maps a visit's tab between a decoded JSON object and typed fields, reading and writing the keys
 * visit_id, items, total and updated_at. Each line item and the total are handled by their own
 * fromJson and by ModelSupport.toJson, so their shape is set in TableTabItem and Money.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableTab implements JsonModel {
    /** Visit ID this tab belongs to. */
    public String visitId;
    public List<TableTabItem> items;
    public Money total;
    public String updatedAt;

    /**
     * Null input gives a null tab, not an empty one.
     */
    public static TableTab fromJson(Object o) {
        if (o == null) return null;
        Map<String, Object> m = ModelSupport.obj(o);
        TableTab r = new TableTab();
        r.visitId = ModelSupport.str(m.get("visit_id"));
        r.items = ModelSupport.list(m.get("items"), TableTabItem::fromJson);
        r.total = Money.fromJson(m.get("total"));
        r.updatedAt = ModelSupport.str(m.get("updated_at"));
        return r;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("visit_id", this.visitId);
        m.put("items", ModelSupport.toJson(this.items));
        m.put("total", ModelSupport.toJson(this.total));
        m.put("updated_at", this.updatedAt);
        return m;
    }
}
