/*
 * Represents one command the server sends a device, with identity, type, timing and two payload
 * fields, and converts it to and from JSON. Both payloads are parsed through their own models.
 * toJson writes every key, null or not.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DeviceCommand implements JsonModel {
    public String id;
    public String type;
    public String createdAt;
    public String expiresAt;
    public LogUploadCommand uploadLogs;
    public DeviceCommandLiveLogs liveLogs;

    /**
     * A missing live_logs key gives a null liveLogs, because DeviceCommandLiveLogs.fromJson
     * returns null for null input.
     */
    public static DeviceCommand fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        DeviceCommand o = new DeviceCommand();
        o.id = ModelSupport.str(m.get("id"));
        o.type = ModelSupport.str(m.get("type"));
        o.createdAt = ModelSupport.str(m.get("created_at"));
        o.expiresAt = ModelSupport.str(m.get("expires_at"));
        o.uploadLogs = LogUploadCommand.fromJson(m.get("upload_logs"));
        o.liveLogs = DeviceCommandLiveLogs.fromJson(m.get("live_logs"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("type", type);
        m.put("created_at", createdAt);
        m.put("expires_at", expiresAt);
        // Both payload keys are always written through ModelSupport.toJson, whichever of them is
        // set.
        m.put("upload_logs", ModelSupport.toJson(uploadLogs));
        m.put("live_logs", ModelSupport.toJson(liveLogs));
        return m;
    }
}
