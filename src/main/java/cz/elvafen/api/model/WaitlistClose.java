/*
 * Converts a waitlist close payload, a status and an optional reservation id, to and from a map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WaitlistClose implements JsonModel {

    public String status;
    public String reservationId;

    public static WaitlistClose fromJson(Object raw) {
        if (raw == null) return null;
        var o = ModelSupport.obj(raw);
        var m = new WaitlistClose();
        m.status = ModelSupport.str(o.get("status"));
        m.reservationId = ModelSupport.str(o.get("reservation_id"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        var o = new LinkedHashMap<String, Object>();
        o.put("status", status);
        // status is always written and reservation_id only when set, so closing without a
        // reservation gives a one-key map.
        if (reservationId != null) o.put("reservation_id", reservationId);
        return o;
    }
}
