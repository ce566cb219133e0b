/*
 * Carries a battery reading inside a check-in and converts it to and from a JSON object. Both
 * fields are written only when set, so a reading with neither set serializes to an empty map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DeviceCheckInBattery implements JsonModel {
    /** optional */
    public Long percent;
    public Boolean charging;

    /**
     * Null input gives null, which is how DeviceCheckIn ends up with a null battery when the key
     * is absent.
     */
    public static DeviceCheckInBattery fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        DeviceCheckInBattery o = new DeviceCheckInBattery();
        o.percent = ModelSupport.lng(m.get("percent"));
        o.charging = ModelSupport.bool(m.get("charging"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // A reading with percent 80 and charging unset yields just {"percent": 80}.
        if (percent != null) m.put("percent", percent);
        if (charging != null) m.put("charging", charging);
        return m;
    }
}
