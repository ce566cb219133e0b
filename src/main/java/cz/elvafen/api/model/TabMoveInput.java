/*
 * Carries a request to move lines into a target tab. fromJson maps the snake_case keys onto fields
 * and builds each line with TabMoveInputLine.fromJson. toJson rebuilds the same keys in a fixed
 * order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Input for moving lines to a target tab, given by target_tab_id or target_table_name.
 */
public final class TabMoveInput implements JsonModel {
    public String targetTabId;
    public Long targetVersion;
    public String targetTableName;
    public List<TabMoveInputLine> lines;

    public static TabMoveInput fromJson(Object json) {
        if (json == null) return null;
        final Map<String, Object> o = ModelSupport.obj(json);
        final TabMoveInput m = new TabMoveInput();
        m.targetTabId = ModelSupport.str(o.get("target_tab_id"));
        m.targetVersion = ModelSupport.lng(o.get("target_version"));
        m.targetTableName = ModelSupport.str(o.get("target_table_name"));
        m.lines = ModelSupport.list(o.get("lines"), v -> TabMoveInputLine.fromJson(v));
        return m;
    }

    @Override public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        // target_tab_id is always emitted, as an explicit null when unset, while target_version
        // and target_table_name are dropped when null. Nothing here checks which of the two target
        // forms is set; both are copied as given.
        o.put("target_tab_id", this.targetTabId);
        if (this.targetVersion != null) o.put("target_version", this.targetVersion);
        if (this.targetTableName != null) o.put("target_table_name", this.targetTableName);
        o.put("lines", ModelSupport.toJson(this.lines));
        return o;
    }
}
