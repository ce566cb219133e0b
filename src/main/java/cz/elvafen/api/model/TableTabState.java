/*
 * Reads and writes the tab snapshot that TableVisitState holds under the key tab. It mirrors
 * TableTab but has no visit_id, holds its total and line totals as MoneyInput rather than Money,
 * and parses its lines with TableTabStateItem.fromJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared tab snapshot stored on table visit state.
 */
public final class TableTabState implements JsonModel {
    /** Items present in the tab. */
    public List<TableTabStateItem> items;
    public MoneyInput total;
    public String updatedAt;

    public static TableTabState fromJson(Object o) {
        if (o == null) return null;
        Map<String, Object> m = ModelSupport.obj(o);
        TableTabState r = new TableTabState();
        r.items = ModelSupport.list(m.get("items"), TableTabStateItem::fromJson);
        r.total = MoneyInput.fromJson(m.get("total"));
        r.updatedAt = ModelSupport.str(m.get("updated_at"));
        return r;
    }

    /**
     * LinkedHashMap keeps the keys in the order they are put here: items, total, updated_at.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("items", ModelSupport.toJson(this.items));
        m.put("total", ModelSupport.toJson(this.total));
        m.put("updated_at", this.updatedAt);
        return m;
    }
}
