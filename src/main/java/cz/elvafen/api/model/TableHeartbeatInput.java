/*
 * Builds the heartbeat request body from a paused flag, an optional nested local address read
 * through TableHeartbeatInputLocal.fromJson, and two version strings.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableHeartbeatInput implements JsonModel {
    public Boolean paused;
    public TableHeartbeatInputLocal local;
    public String appVersion;
    public String guestAppVersion;

    public static TableHeartbeatInput fromJson(Object json) {
        if (json == null) return null;
        final Map<String, Object> o = ModelSupport.obj(json);
        final TableHeartbeatInput m = new TableHeartbeatInput();
        m.paused = ModelSupport.bool(o.get("paused"));
        m.local = TableHeartbeatInputLocal.fromJson(o.get("local"));
        m.appVersion = ModelSupport.str(o.get("app_version"));
        m.guestAppVersion = ModelSupport.str(o.get("guest_app_version"));
        return m;
    }

    @Override public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        // paused is always written, even as null. local, app_version and guest_app_version are
        // omitted when null, so the body carries only the optional parts the caller set.
        o.put("paused", this.paused);
        // The nested local object is converted through ModelSupport.toJson only when it is
        // present.
        if (this.local != null) o.put("local", ModelSupport.toJson(this.local));
        if (this.appVersion != null) o.put("app_version", this.appVersion);
        if (this.guestAppVersion != null) o.put("guest_app_version", this.guestAppVersion);
        return o;
    }
}
