/*
 * Represents one log line from a device, with level, time, message and an optional tag and
 * employee name, and converts it between a JSON object and these fields.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DeviceLogEvent implements JsonModel {
    public String level;
    public String loggedAt;
    public String message;
    public String tag;
    public String employeeName;

    /**
     * Null input gives null. logged_at and employee_name map to loggedAt and employeeName.
     */
    public static DeviceLogEvent fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        DeviceLogEvent o = new DeviceLogEvent();
        o.level = ModelSupport.str(m.get("level"));
        o.loggedAt = ModelSupport.str(m.get("logged_at"));
        o.message = ModelSupport.str(m.get("message"));
        o.tag = ModelSupport.str(m.get("tag"));
        o.employeeName = ModelSupport.str(m.get("employee_name"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // level, logged_at and message are written even when null, while tag and employee_name
        // appear only when set. An event without tag or employee name therefore yields exactly
        // three keys.
        m.put("level", level);
        m.put("logged_at", loggedAt);
        m.put("message", message);
        if (tag != null) m.put("tag", tag);
        if (employeeName != null) m.put("employee_name", employeeName);
        return m;
    }
}
