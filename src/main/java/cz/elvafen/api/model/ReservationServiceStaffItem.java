/*
 * Staff member attached to a service, one entry of ReservationService.staff, holding only an id
 * and a name. fromJson reads both keys, and toJson writes both back, null values included.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Zaměstnanec přiřazený ke službě ({@link ReservationService#staff}). */
public final class ReservationServiceStaffItem implements JsonModel {

    /**
     * The id is kept as a string; no employee record is resolved here.
     */
    public String id;
    public String name;

    /** Sestaví člena personálu služby z odpovědi serveru. */
    public static ReservationServiceStaffItem fromJson(Object dev) {
        if (dev == null) { return null; }
        Map<String, Object> o = ModelSupport.obj(dev);
        ReservationServiceStaffItem m = new ReservationServiceStaffItem();
        m.id = ModelSupport.str(o.get("id"));
        m.name = ModelSupport.str(o.get("name"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("name", name);
        return o;
    }

}
