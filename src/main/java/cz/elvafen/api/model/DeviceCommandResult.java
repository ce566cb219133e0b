/*
 * Reports the outcome of one device command inside a check-in's command_results list and converts
 * it to and from JSON.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DeviceCommandResult implements JsonModel {
    public String commandId;
    public String status;
    /** optional */
    public String message;

    /**
     * command_id maps to commandId. Null input yields null rather than an empty result.
     */
    public static DeviceCommandResult fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        DeviceCommandResult o = new DeviceCommandResult();
        o.commandId = ModelSupport.str(m.get("command_id"));
        o.status = ModelSupport.str(m.get("status"));
        o.message = ModelSupport.str(m.get("message"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // command_id and status are written even when null, while message appears only when set. A
        // result with commandId "c1", status "x" and no message yields exactly two keys.
        m.put("command_id", commandId);
        m.put("status", status);
        if (message != null) m.put("message", message);
        return m;
    }
}
