/*
 * Envelope for a list of reservations under a data key. fromJson converts each element with
 * Reservation.fromJson, and toJson turns the list back through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Obálka obsahující seznam rezervací. */
public final class ReservationList implements JsonModel {

    /**
     * The only field; no count or paging data is read from the response.
     */
    public List<Reservation> data;

    /** Sestaví seznam rezervací z odpovědi serveru. */
    public static ReservationList fromJson(Object dev) {
        if (dev == null) { return null; }
        Map<String, Object> o = ModelSupport.obj(dev);
        ReservationList m = new ReservationList();
        m.data = ModelSupport.list(o.get("data"), v -> Reservation.fromJson(v));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("data", ModelSupport.toJson(data));
        return o;
    }

}
