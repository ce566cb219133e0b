/*
 * Carries a device's network state inside a check-in and converts it between a JSON object and
 * typed fields. All three fields are optional and are emitted only when non-null, with signalDbm
 * under the key signal_dbm.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DeviceCheckInNetwork implements JsonModel {
    /** optional */
    public String type;
    /** optional */
    public String ip;
    /** optional */
    public Long signalDbm;

    /**
     * Returns null for null input, so DeviceCheckIn gets a null network when the network key is
     * missing.
     */
    public static DeviceCheckInNetwork fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        DeviceCheckInNetwork o = new DeviceCheckInNetwork();
        o.type = ModelSupport.str(m.get("type"));
        o.ip = ModelSupport.str(m.get("ip"));
        o.signalDbm = ModelSupport.lng(m.get("signal_dbm"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // Key order in the result follows these puts: type, ip, then signal_dbm.
        if (type != null) m.put("type", type);
        if (ip != null) m.put("ip", ip);
        if (signalDbm != null) m.put("signal_dbm", signalDbm);
        return m;
    }
}
