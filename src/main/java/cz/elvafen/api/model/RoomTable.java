/*
 * Holds one table's identity strings and its left, top, width and height as Long values. Each key
 * is copied one to one between the map and the fields, and Room builds a list of these through
 * RoomTable.fromJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RoomTable implements JsonModel {
    public String id;
    public String name;
    /**
     * kind and code are free strings; no allowed values are checked here.
     */
    public String kind;
    public String code;
    /**
     * The four coordinates are read with ModelSupport.lng and stay null when absent. They are
     * never checked against the enclosing Room's width and height.
     */
    public Long left;
    public Long top;
    public Long width;
    public Long height;

    @SuppressWarnings("unchecked")
    public static RoomTable fromJson(Object value) {
        // Null input gives null, so a null entry in Room.tables stays null.
        if (value == null) return null;
        java.util.Map<String, Object> obj = ModelSupport.obj(value);
        RoomTable inst = new RoomTable();
        inst.id = ModelSupport.str(obj.get("id"));
        inst.name = ModelSupport.str(obj.get("name"));
        inst.kind = ModelSupport.str(obj.get("kind"));
        inst.code = ModelSupport.str(obj.get("code"));
        inst.left = ModelSupport.lng(obj.get("left"));
        inst.top = ModelSupport.lng(obj.get("top"));
        inst.width = ModelSupport.lng(obj.get("width"));
        inst.height = ModelSupport.lng(obj.get("height"));
        return inst;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> toJson() {
        // All eight keys are written in declaration order, null values included.
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("id", id);
        obj.put("name", name);
        obj.put("kind", kind);
        obj.put("code", code);
        obj.put("left", left);
        obj.put("top", top);
        obj.put("width", width);
        obj.put("height", height);
        return obj;
    }
}
