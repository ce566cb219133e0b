/*
 * Carries only the id and name of a section, used as a nested reference inside schedule items.
 * fromJson returns null for a null input and otherwise copies both keys. toJson always writes both
 * keys and keeps null values as explicit entries.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Minimal section reference. */
public final class AttendanceSectionRef implements JsonModel {
    public String id;
    public String name;

    public AttendanceSectionRef() {}

    public static AttendanceSectionRef fromJson(Object value) {
        if (value == null)
            return null;
        Map<String, Object> m = ModelSupport.obj(value);
        AttendanceSectionRef r = new AttendanceSectionRef();
        r.id = ModelSupport.str(m.get("id"));
        r.name = ModelSupport.str(m.get("name"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", this.id);
        m.put("name", this.name);
        return m;
    }
}
