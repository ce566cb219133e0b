/*
 * Describes one entry of a check-in's peers list and converts it between a JSON object and typed
 * fields. key, name and connected are always written, while role, app_version, last_seen_at and
 * log_store are written only when set. Here log_store is a boolean, unlike the log_store object in
 * DeviceCheckIn.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DevicePeer implements JsonModel {
    public String key;
    public String name;
    /** optional */
    public String role;
    /** optional */
    public String appVersion;
    public Boolean connected;
    /** optional */
    public String lastSeenAt;
    /** optional */
    public Boolean logStore;

    /**
     * Null input gives null. connected and log_store go through ModelSupport.bool.
     */
    public static DevicePeer fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        DevicePeer o = new DevicePeer();
        o.key = ModelSupport.str(m.get("key"));
        o.name = ModelSupport.str(m.get("name"));
        o.role = ModelSupport.str(m.get("role"));
        o.appVersion = ModelSupport.str(m.get("app_version"));
        o.connected = ModelSupport.bool(m.get("connected"));
        o.lastSeenAt = ModelSupport.str(m.get("last_seen_at"));
        o.logStore = ModelSupport.bool(m.get("log_store"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // A peer with key "k1", name "n", connected false and nothing else set serializes to
        // exactly key, name and connected, in that order.
        m.put("key", key);
        m.put("name", name);
        if (role != null) m.put("role", role);
        if (appVersion != null) m.put("app_version", appVersion);
        m.put("connected", connected);
        if (lastSeenAt != null) m.put("last_seen_at", lastSeenAt);
        if (logStore != null) m.put("log_store", logStore);
        return m;
    }
}
