/*
 * Payload of a table inbox event naming one item by id and by kind, converted between a two-key
 * JSON map and two string fields.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventTableInboxData implements JsonModel {
    /** Identifikátor položky */
    public String itemId;
    /** Druh položky */
    public String kind;

    /**
     * Returns null for a null value. kind is read as a plain string, so any value passes through
     * unchecked.
     */
    public static EventTableInboxData fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> v = ModelSupport.obj(value);
        EventTableInboxData m = new EventTableInboxData();
        m.itemId = ModelSupport.str(v.get("item_id"));
        m.kind = ModelSupport.str(v.get("kind"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // Both keys are always written, in the same order they are read.
        Map<String, Object> source = new LinkedHashMap<>();
        source.put("item_id", itemId);
        source.put("kind", kind);
        return source;
    }
}
