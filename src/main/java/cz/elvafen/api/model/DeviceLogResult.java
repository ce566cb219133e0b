/*
 * Holds the server's answer to a log batch, with counts of events received and stored plus a
 * minimum level, and converts it to and from a JSON object.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DeviceLogResult implements JsonModel {
    public Long received;
    public Long stored;
    public String minLevel;

    /**
     * min_level maps to minLevel, and both counts go through ModelSupport.lng. Null input yields
     * null.
     */
    public static DeviceLogResult fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        DeviceLogResult o = new DeviceLogResult();
        o.received = ModelSupport.lng(m.get("received"));
        o.stored = ModelSupport.lng(m.get("stored"));
        o.minLevel = ModelSupport.str(m.get("min_level"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // All three keys are always written, null or not.
        m.put("received", received);
        m.put("stored", stored);
        m.put("min_level", minLevel);
        return m;
    }
}
