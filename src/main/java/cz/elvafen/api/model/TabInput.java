/*
 * Carries a tab request body: a table name, an optional note, the items to place, and optional ids
 * of lines to move. Items are parsed through TabInputItem.fromJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TabInput implements JsonModel {
    public String tableName;
    public String note;
    public List<TabInputItem> items;
    public List<String> movedLineIds;

    public static TabInput fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final TabInput r = new TabInput();
        r.tableName = ModelSupport.str(m.get("table_name"));
        r.note = ModelSupport.str(m.get("note"));
        r.items = ModelSupport.list(m.get("items"), TabInputItem::fromJson);
        r.movedLineIds = ModelSupport.list(m.get("moved_line_ids"), ModelSupport::str);
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("table_name", this.tableName);
        // note and moved_line_ids are left out when null, while table_name and items are always
        // written. A null movedLineIds therefore sends no key, but an empty list sends an empty
        // array.
        if (this.note != null) {
            m.put("note", this.note);
        }
        m.put("items", ModelSupport.toJson(this.items));
        if (this.movedLineIds != null) {
            m.put("moved_line_ids", this.movedLineIds);
        }
        return m;
    }
}
