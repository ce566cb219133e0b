/*
 * Represents one room assignment on a stay: the room and the room type, each as an identifier plus
 * a label, and the date span the assignment covers. fromJson and toJson map the camelCase fields
 * to snake_case keys such as room_id and date_from, keeping all six values as strings.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Room assignment on the stay. */
public final class LodgingStayRoom implements JsonModel {

    public String roomId;

    public String room;

    public String typeId;

    public String type;

    /** Start date for the room. */
    public String dateFrom;

    /** End date for the room. */
    public String dateTo;

    public static LodgingStayRoom fromJson(final Object value) {
        if (value == null) {
            return null;
        }
        final var o = ModelSupport.obj(value);
        final var r = new LodgingStayRoom();
        r.roomId = ModelSupport.str(o.get("room_id"));
        r.room = ModelSupport.str(o.get("room"));
        r.typeId = ModelSupport.str(o.get("type_id"));
        r.type = ModelSupport.str(o.get("type"));
        // The date span is kept as raw strings; nothing here compares dateFrom with dateTo or
        // orders them.
        r.dateFrom = ModelSupport.str(o.get("date_from"));
        r.dateTo = ModelSupport.str(o.get("date_to"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        // All six keys are written even when null, in field order, so the output has the same
        // shape whichever fields were filled.
        final Map<String, Object> o = new LinkedHashMap<>();
        o.put("room_id", this.roomId);
        o.put("room", this.room);
        o.put("type_id", this.typeId);
        o.put("type", this.type);
        o.put("date_from", this.dateFrom);
        o.put("date_to", this.dateTo);
        return o;
    }
}
