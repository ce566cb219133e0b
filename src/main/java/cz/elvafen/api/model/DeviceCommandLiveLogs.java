/*
 * Holds the payload of a live-logs command, an until value and a level, and converts it between a
 * JSON object and these two string fields.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DeviceCommandLiveLogs implements JsonModel {
    public String until;
    public String level;

    /**
     * Null input gives null, which DeviceCommand relies on to leave liveLogs null when live_logs
     * is missing.
     */
    public static DeviceCommandLiveLogs fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        DeviceCommandLiveLogs o = new DeviceCommandLiveLogs();
        o.until = ModelSupport.str(m.get("until"));
        o.level = ModelSupport.str(m.get("level"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // Both keys are always written, so a payload with neither field set serializes as until
        // and level with null values.
        m.put("until", until);
        m.put("level", level);
        return m;
    }
}
