/*
 * Describes moving a stay to another room and date span as three string fields, converted to and
 * from the room_id, arrival and departure keys. Dates stay as strings, so their format is neither
 * parsed nor checked here.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Room and date change for a stay. */
public final class LodgingStayMove implements JsonModel {

    public String roomId;

    public String arrival;

    public String departure;

    public static LodgingStayMove fromJson(final Object value) {
        if (value == null) {
            return null;
        }
        final var o = ModelSupport.obj(value);
        final var r = new LodgingStayMove();
        r.roomId = ModelSupport.str(o.get("room_id"));
        r.arrival = ModelSupport.str(o.get("arrival"));
        r.departure = ModelSupport.str(o.get("departure"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        // All three keys are always written, so a field left unset is sent as an explicit null.
        o.put("room_id", this.roomId);
        o.put("arrival", this.arrival);
        o.put("departure", this.departure);
        return o;
    }
}
