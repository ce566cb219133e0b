/*
 * Models a kitchen ticket as one station sees it: the ticket itself, whether this station is
 * working on it, the other stations involved and its courses. fromJson builds a tree three levels
 * deep, StationTicket to StationTicketCourse to StationTicketCourseCategory, with KitchenTicket
 * and StationTicketOtherStation as side branches. toJson rebuilds the same map shape with the same
 * snake_case keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A kitchen ticket as seen by a station. */
public final class StationTicket implements JsonModel {
    /** Kitchen ticket identity. */
    public KitchenTicket ticket;
    /** Whether the station is working on the ticket. */
    public Boolean working;
    /** Other stations involved in the ticket. */
    public List<StationTicketOtherStation> otherStations;
    /** Courses of the ticket. */
    public List<StationTicketCourse> courses;

    public static StationTicket fromJson(Object v) {
        if (v == null) return null;
        var m = ModelSupport.obj(v);
        var o = new StationTicket();
        o.ticket = KitchenTicket.fromJson(m.get("ticket"));
        o.working = ModelSupport.bool(m.get("working"));
        // ModelSupport.list passes each element to the given fromJson, which is how the nested
        // maps become typed objects.
        o.otherStations = ModelSupport.list(m.get("other_stations"), StationTicketOtherStation::fromJson);
        o.courses = ModelSupport.list(m.get("courses"), StationTicketCourse::fromJson);
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        var m = new LinkedHashMap<String, Object>();
        m.put("ticket", ModelSupport.toJson(this.ticket));
        m.put("working", this.working);
        m.put("other_stations", ModelSupport.toJson(this.otherStations));
        m.put("courses", ModelSupport.toJson(this.courses));
        return m;
    }

}
