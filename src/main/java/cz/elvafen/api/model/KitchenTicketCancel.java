/*
 * Carries the body of a cancel request for a kitchen ticket: a reason and an optional write-off
 * flag, read from and written to snake_case JSON keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Cancel ticket request. */
public final class KitchenTicketCancel implements JsonModel {
    public String reason;
    public Boolean writeOff;

    public static KitchenTicketCancel fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> m = ModelSupport.obj(v);
        KitchenTicketCancel out = new KitchenTicketCancel();
        out.reason = ModelSupport.str(m.get("reason"));
        out.writeOff = ModelSupport.bool(m.get("write_off"));
        return out;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("reason", reason);
        // write_off is left out entirely when null. reason, by contrast, is always written, even
        // as null.
        if (writeOff != null) m.put("write_off", writeOff);
        return m;
    }
}
