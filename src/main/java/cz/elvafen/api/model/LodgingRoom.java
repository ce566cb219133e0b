/*
 * Converts one room record between a JSON object map and fields, mapping the snake_case keys
 * type_id and open_issues to camelCase fields. fromJson reads strings with ModelSupport.str and
 * the numeric sort and open_issues with ModelSupport.lng. toJson writes all eight keys back in the
 * same order, nulls included.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LodgingRoom implements JsonModel {

    public String id;

    public String typeId;

    public String name;

    public String floor;

    public Long sort;

    public String status;

    public String note;

    public Long openIssues;

    public static LodgingRoom fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingRoom m = new LodgingRoom();
        m.id = ModelSupport.str(o.get("id"));
        m.typeId = ModelSupport.str(o.get("type_id"));
        m.name = ModelSupport.str(o.get("name"));
        m.floor = ModelSupport.str(o.get("floor"));
        m.sort = ModelSupport.lng(o.get("sort"));
        m.status = ModelSupport.str(o.get("status"));
        m.note = ModelSupport.str(o.get("note"));
        m.openIssues = ModelSupport.lng(o.get("open_issues"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // Every field is written even when it is null, so a room filled in field by field still
        // produces all eight keys.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("type_id", typeId);
        o.put("name", name);
        o.put("floor", floor);
        o.put("sort", sort);
        o.put("status", status);
        o.put("note", note);
        o.put("open_issues", openIssues);
        return o;
    }
}
