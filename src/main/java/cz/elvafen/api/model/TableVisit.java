/*
 * Maps a table visit summary between a decoded JSON object and its id, state, tab_open flag and
 * open and close times. Unlike TableVisitState it carries no table id, join code, tab or version,
 * and toJson writes all five keys even when a value is null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableVisit implements JsonModel {
    public String id;
    public String state;
    public Boolean tabOpen;
    public String openedAt;
    public String closedAt;

    /**
     * Returns null for null input instead of an empty visit.
     */
    public static TableVisit fromJson(Object o) {
        if (o == null) return null;
        Map<String, Object> m = ModelSupport.obj(o);
        TableVisit r = new TableVisit();
        r.id = ModelSupport.str(m.get("id"));
        r.state = ModelSupport.str(m.get("state"));
        r.tabOpen = ModelSupport.bool(m.get("tab_open"));
        r.openedAt = ModelSupport.str(m.get("opened_at"));
        r.closedAt = ModelSupport.str(m.get("closed_at"));
        return r;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", this.id);
        m.put("state", this.state);
        m.put("tab_open", this.tabOpen);
        m.put("opened_at", this.openedAt);
        m.put("closed_at", this.closedAt);
        return m;
    }
}
