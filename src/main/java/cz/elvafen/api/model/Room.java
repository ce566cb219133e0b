/*
 * Holds a room with an id, a name, integer width and height, and a list of RoomTable entries. Each
 * table element is parsed by RoomTable.fromJson and written back through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Room implements JsonModel {
    public String id;
    public String name;
    /**
     * width and height are Long, so a missing dimension stays null instead of becoming 0.
     */
    public Long width;
    public Long height;
    public java.util.List<cz.elvafen.api.model.RoomTable> tables;

    @SuppressWarnings("unchecked")
    public static Room fromJson(Object value) {
        // Returns null for null input, letting a missing room pass through as null.
        if (value == null) return null;
        java.util.Map<String, Object> obj = ModelSupport.obj(value);
        Room inst = new Room();
        inst.id = ModelSupport.str(obj.get("id"));
        inst.name = ModelSupport.str(obj.get("name"));
        inst.width = ModelSupport.lng(obj.get("width"));
        inst.height = ModelSupport.lng(obj.get("height"));
        // Each element of tables is turned into a RoomTable, and a null element gives a null
        // entry.
        inst.tables = ModelSupport.list(obj.get("tables"), it -> cz.elvafen.api.model.RoomTable.fromJson(it));
        return inst;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> toJson() {
        // Keys are written in declaration order, and a null field is still written as a key with a
        // null value.
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("id", id);
        obj.put("name", name);
        obj.put("width", width);
        obj.put("height", height);
        obj.put("tables", ModelSupport.toJson(tables));
        return obj;
    }
}
