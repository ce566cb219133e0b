/*
 * Gathers optional identifiers that tie a reported error to a session, tab, payment, request or
 * broadcast, and converts them to and from a JSON object. Every field is optional on both sides:
 * absent keys reach ModelSupport.str as null, and null fields are left out of the output.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DeviceErrorCreateRefs implements JsonModel {
    /** optional */
    public String session;
    /** optional */
    public String tab;
    /** optional */
    public String payment;
    /** optional */
    public String request;
    /** optional */
    public String broadcast;

    /**
     * Null input yields null, so DeviceErrorCreate keeps a null refs when the key is missing.
     */
    public static DeviceErrorCreateRefs fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        DeviceErrorCreateRefs o = new DeviceErrorCreateRefs();
        o.session = ModelSupport.str(m.get("session"));
        o.tab = ModelSupport.str(m.get("tab"));
        o.payment = ModelSupport.str(m.get("payment"));
        o.request = ModelSupport.str(m.get("request"));
        o.broadcast = ModelSupport.str(m.get("broadcast"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // Only set references are written. Refs with just payment set serialize to a one-entry
        // map, and with nothing set the result is an empty map.
        if (session != null) m.put("session", session);
        if (tab != null) m.put("tab", tab);
        if (payment != null) m.put("payment", payment);
        if (request != null) m.put("request", request);
        if (broadcast != null) m.put("broadcast", broadcast);
        return m;
    }
}
