/*
 * Describes one guest record in the pending list of UbyportStatus: guest and stay ids, name,
 * nationality, arrival and deadline strings, a late flag, a state and an error text. It converts
 * to and from a map with the matching snake_case keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UbyportStatusPendingItem implements JsonModel {

    public String guestId;
    public String stayId;
    public String name;
    public String nationality;
    public String arrival;
    public String deadline;
    /**
     * late is read as its own boolean and is not derived from deadline. Nothing here compares
     * dates, so it reflects only what the input said.
     */
    public Boolean late;
    public String state;
    public String error;

    public static UbyportStatusPendingItem fromJson(Object raw) {
        if (raw == null) return null;
        var o = ModelSupport.obj(raw);
        var m = new UbyportStatusPendingItem();
        m.guestId = ModelSupport.str(o.get("guest_id"));
        m.stayId = ModelSupport.str(o.get("stay_id"));
        m.name = ModelSupport.str(o.get("name"));
        m.nationality = ModelSupport.str(o.get("nationality"));
        // arrival and deadline stay raw strings, with no date parsing or format check.
        m.arrival = ModelSupport.str(o.get("arrival"));
        m.deadline = ModelSupport.str(o.get("deadline"));
        m.late = ModelSupport.bool(o.get("late"));
        m.state = ModelSupport.str(o.get("state"));
        m.error = ModelSupport.str(o.get("error"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        var o = new LinkedHashMap<String, Object>();
        // All nine keys are emitted in field order, null values included.
        o.put("guest_id", guestId);
        o.put("stay_id", stayId);
        o.put("name", name);
        o.put("nationality", nationality);
        o.put("arrival", arrival);
        o.put("deadline", deadline);
        o.put("late", late);
        o.put("state", state);
        o.put("error", error);
        return o;
    }
}
