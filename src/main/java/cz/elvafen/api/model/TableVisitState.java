/*
 * Holds the stored state of a table visit, including the nested TableTabState snapshot and a
 * version number. fromJson reads every key, handing tab to TableTabState.fromJson; toJson writes
 * them back in a fixed order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableVisitState implements JsonModel {
    public String id;
    /** Venue table id this visit belongs to. */
    public String tableId;
    /** Visit lifecycle state, kept as the raw string. */
    public String state;
    public Boolean tabOpen;
    /** Optional join code. */
    public String joinCode;
    public String openedAt;
    /** Present once the visit has ended. */
    public String closedAt;
    public TableTabState tab;
    /** Revision of this visit state. */
    public Long version;

    public static TableVisitState fromJson(Object o) {
        if (o == null) return null;
        Map<String, Object> m = ModelSupport.obj(o);
        TableVisitState r = new TableVisitState();
        r.id = ModelSupport.str(m.get("id"));
        r.tableId = ModelSupport.str(m.get("table_id"));
        r.state = ModelSupport.str(m.get("state"));
        r.tabOpen = ModelSupport.bool(m.get("tab_open"));
        r.joinCode = ModelSupport.str(m.get("join_code"));
        r.openedAt = ModelSupport.str(m.get("opened_at"));
        r.closedAt = ModelSupport.str(m.get("closed_at"));
        // TableTabState.fromJson returns null when tab is absent or null, so tab must be
        // null-checked before use.
        r.tab = TableTabState.fromJson(m.get("tab"));
        r.version = ModelSupport.lng(m.get("version"));
        return r;
    }

    /**
     * id, table_id, state, tab_open, opened_at and version are always put, as explicit nulls if
     * unset, while join_code, closed_at and tab vanish when null; a visit with no closedAt and no
     * tab thus serializes without either key.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", this.id);
        m.put("table_id", this.tableId);
        m.put("state", this.state);
        m.put("tab_open", this.tabOpen);
        if (this.joinCode != null) m.put("join_code", this.joinCode);
        m.put("opened_at", this.openedAt);
        if (this.closedAt != null) m.put("closed_at", this.closedAt);
        if (this.tab != null) m.put("tab", ModelSupport.toJson(this.tab));
        m.put("version", this.version);
        return m;
    }
}
