/*
 * Carries the request body that changes a kitchen ticket's status as a single string field, read
 * from and written to the status key.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Change a ticket status request. */
public final class KitchenTicketStatusChange implements JsonModel {
    /** Desired status. */
    public String status;

    public static KitchenTicketStatusChange fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> m = ModelSupport.obj(v);
        KitchenTicketStatusChange out = new KitchenTicketStatusChange();
        out.status = ModelSupport.str(m.get("status"));
        return out;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // status is written even when null; nothing here checks that the value is a known status.
        m.put("status", status);
        return m;
    }
}
