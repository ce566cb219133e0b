/*
 * Holds the stay nested in a guest pass check result. It copies six keys between a JSON object and
 * fields, and keeps arrival and departure as raw strings. toJson writes every key, including null
 * ones, in the same order fromJson reads them.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GuestPassCheckStay implements JsonModel {
    public String id;
    public String room;
    public Long persons;
    public String arrival;
    public String departure;
    /**
     * Named package_ because package is a Java reserved word. Its JSON key is "package" in both
     * directions.
     */
    public String package_;

    public static GuestPassCheckStay fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        GuestPassCheckStay v = new GuestPassCheckStay();
        v.id = ModelSupport.str(m.get("id"));
        v.room = ModelSupport.str(m.get("room"));
        v.persons = ModelSupport.lng(m.get("persons"));
        v.arrival = ModelSupport.str(m.get("arrival"));
        v.departure = ModelSupport.str(m.get("departure"));
        v.package_ = ModelSupport.str(m.get("package"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("room", room);
        m.put("persons", persons);
        m.put("arrival", arrival);
        m.put("departure", departure);
        m.put("package", package_);
        return m;
    }
}
