/*
 * Payload of a closed tab, tying the tab id to a table name and a receipt id. All three are
 * strings mapped between snake_case keys and fields.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventTabClosedData implements JsonModel {
    public String tabId;
    public String tableName;
    public String receiptId;

    /**
     * A null input returns null. Every other input produces a new instance with the three fields
     * read independently of one another.
     */
    public static EventTabClosedData fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> v = ModelSupport.obj(value);
        EventTabClosedData m = new EventTabClosedData();
        m.tabId = ModelSupport.str(v.get("tab_id"));
        m.tableName = ModelSupport.str(v.get("table_name"));
        m.receiptId = ModelSupport.str(v.get("receipt_id"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // The output map keeps tab_id, table_name and receipt_id in that order and writes each key
        // even when it is null.
        Map<String, Object> source = new LinkedHashMap<>();
        source.put("tab_id", tabId);
        source.put("table_name", tableName);
        source.put("receipt_id", receiptId);
        return source;
    }
}
