/*
 * Holds a local network address made of host, port and ip, read key by key and written back with
 * every null field omitted.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableHeartbeatInputLocal implements JsonModel {
    public String host;
    /**
     * port is a Long with no range check here, so out-of-range numbers pass through unchanged.
     */
    public Long port;
    public String ip;

    public static TableHeartbeatInputLocal fromJson(Object json) {
        if (json == null) return null;
        final Map<String, Object> o = ModelSupport.obj(json);
        final TableHeartbeatInputLocal m = new TableHeartbeatInputLocal();
        m.host = ModelSupport.str(o.get("host"));
        m.port = ModelSupport.lng(o.get("port"));
        m.ip = ModelSupport.str(o.get("ip"));
        return m;
    }

    @Override public Map<String, Object> toJson() {
        // Each key is conditional, so an object with all three fields null serializes to an empty
        // map.
        final Map<String, Object> o = new LinkedHashMap<>();
        if (this.host != null) o.put("host", this.host);
        if (this.port != null) o.put("port", this.port);
        if (this.ip != null) o.put("ip", this.ip);
        return o;
    }
}
