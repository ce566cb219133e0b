/*
 * Describes one error a device reports, with identity, timing, classification, message and
 * optional context, and converts it between a JSON object and typed fields. fromJson reads every
 * key through ModelSupport, parsing refs with DeviceErrorCreateRefs and context as a list of
 * strings. toJson always writes id, occurred_at, code and message, and writes the other keys only
 * when non-null, keeping the field declaration order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DeviceErrorCreate implements JsonModel {
    public String id;
    public String occurredAt;
    /** optional */
    public String level;
    public String code;
    /** optional */
    public String area;
    /** optional */
    public String event;
    public String message;
    /** optional */
    public String peerKey;
    /** optional */
    public String employeeName;
    /** optional */
    public String appVersion;
    /** optional */
    public DeviceErrorCreateRefs refs;
    /** optional */
    public List<String> context;
    /** optional */
    public String stack;

    /**
     * Returns null for null input. Each element of context goes through ModelSupport::str. A
     * missing refs key leaves refs null because DeviceErrorCreateRefs.fromJson returns null on
     * null.
     */
    public static DeviceErrorCreate fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        DeviceErrorCreate o = new DeviceErrorCreate();
        o.id = ModelSupport.str(m.get("id"));
        o.occurredAt = ModelSupport.str(m.get("occurred_at"));
        o.level = ModelSupport.str(m.get("level"));
        o.code = ModelSupport.str(m.get("code"));
        o.area = ModelSupport.str(m.get("area"));
        o.event = ModelSupport.str(m.get("event"));
        o.message = ModelSupport.str(m.get("message"));
        o.peerKey = ModelSupport.str(m.get("peer_key"));
        o.employeeName = ModelSupport.str(m.get("employee_name"));
        o.appVersion = ModelSupport.str(m.get("app_version"));
        o.refs = DeviceErrorCreateRefs.fromJson(m.get("refs"));
        o.context = ModelSupport.list(m.get("context"), ModelSupport::str);
        o.stack = ModelSupport.str(m.get("stack"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // Required keys are put even when null, so an error with only message set still serializes
        // id, occurred_at and code as null-valued keys alongside message.
        m.put("id", id);
        m.put("occurred_at", occurredAt);
        if (level != null) m.put("level", level);
        m.put("code", code);
        if (area != null) m.put("area", area);
        if (event != null) m.put("event", event);
        m.put("message", message);
        if (peerKey != null) m.put("peer_key", peerKey);
        if (employeeName != null) m.put("employee_name", employeeName);
        if (appVersion != null) m.put("app_version", appVersion);
        // refs is converted through ModelSupport.toJson, while context is placed as the field's
        // own list. Later changes to that list therefore show in the returned map.
        if (refs != null) m.put("refs", ModelSupport.toJson(refs));
        if (context != null) m.put("context", context);
        if (stack != null) m.put("stack", stack);
        return m;
    }
}
