/*
 * Carries the data for applying a table order to a tab: target tab and table, who accepted it, the
 * device nickname, the lines and an optional kitchen part. toJson always writes tab_id,
 * table_name, device_nickname and lines. It leaves out accepted_by_id and kitchen when they are
 * null, so a missing key and a null value stay distinct on the wire.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableOrderApplyInput implements JsonModel {
    public String tabId;
    public String tableName;
    public String acceptedById;
    public String deviceNickname;
    public List<TableOrderApplyInputLine> lines;
    public TableOrderApplyInputKitchen kitchen;

    public TableOrderApplyInput() {
    }

    public static TableOrderApplyInput fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        TableOrderApplyInput model = new TableOrderApplyInput();
        model.tabId = ModelSupport.str(o.get("tab_id"));
        model.tableName = ModelSupport.str(o.get("table_name"));
        model.acceptedById = ModelSupport.str(o.get("accepted_by_id"));
        model.deviceNickname = ModelSupport.str(o.get("device_nickname"));
        model.lines = ModelSupport.list(o.get("lines"), v -> TableOrderApplyInputLine.fromJson(v));
        // TableOrderApplyInputKitchen.fromJson returns null for a null value, so a map without a
        // kitchen key leaves kitchen null, and a later toJson omits the key again.
        model.kitchen = TableOrderApplyInputKitchen.fromJson(o.get("kitchen"));
        return model;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("tab_id", tabId);
        o.put("table_name", tableName);
        if (acceptedById != null) o.put("accepted_by_id", acceptedById);
        o.put("device_nickname", deviceNickname);
        o.put("lines", ModelSupport.toJson(lines));
        if (kitchen != null) o.put("kitchen", ModelSupport.toJson(kitchen));
        return o;
    }
}
