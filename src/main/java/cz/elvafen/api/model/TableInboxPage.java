/*
 * Wraps a page of inbox items under the data key. Each item is built with TableInboxItem.fromJson,
 * and the list is written back through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableInboxPage implements JsonModel {
    public List<TableInboxItem> data;

    public static TableInboxPage fromJson(Object json) {
        if (json == null) return null;
        final Map<String, Object> o = ModelSupport.obj(json);
        final TableInboxPage m = new TableInboxPage();
        // No cursor or count is read; the page holds only the list of items.
        m.data = ModelSupport.list(o.get("data"), v -> TableInboxItem.fromJson(v));
        return m;
    }

    @Override public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        o.put("data", ModelSupport.toJson(this.data));
        return o;
    }
}
