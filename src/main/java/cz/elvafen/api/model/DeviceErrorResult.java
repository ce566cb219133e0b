/*
 * Holds the server's acknowledgement of a reported error, its id and receipt time, and converts it
 * to and from a JSON object.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DeviceErrorResult implements JsonModel {
    public String id;
    public String receivedAt;

    /**
     * received_at maps to receivedAt, and null input gives null.
     */
    public static DeviceErrorResult fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        DeviceErrorResult o = new DeviceErrorResult();
        o.id = ModelSupport.str(m.get("id"));
        o.receivedAt = ModelSupport.str(m.get("received_at"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // Both keys are always written, with null values when the fields are unset.
        m.put("id", id);
        m.put("received_at", receivedAt);
        return m;
    }
}
