/*
 * Names another station that shares a StationTicket, mapping "id" and "name" to and from a JSON
 * map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** @see StationTicket */
public final class StationTicketOtherStation implements JsonModel {
    /**
     * Station id, read with ModelSupport.str; together with name it is all that is kept about the
     * other station, with no progress state of its own.
     */
    public String id;
    /** Station name. */
    public String name;

    public static StationTicketOtherStation fromJson(Object v) {
        if (v == null) return null;
        var m = ModelSupport.obj(v);
        var o = new StationTicketOtherStation();
        o.id = ModelSupport.str(m.get("id"));
        o.name = ModelSupport.str(m.get("name"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        var m = new LinkedHashMap<String, Object>();
        m.put("id", this.id);
        m.put("name", this.name);
        return m;
    }

}
