/*
 * Maps a legacy identity record of six strings: kind, login, device id, app key, token and
 * password. It reads them from snake_case keys and writes all six back by toJson, null ones
 * included.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LegacyIdentity implements JsonModel {
    public String kind;
    public String login;
    public String deviceId;
    public String appKey;
    public String token;
    /**
     * Read and written as a plain string like the other fields; nothing here hashes, masks or
     * omits it.
     */
    public String password;

    public static LegacyIdentity fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> m = ModelSupport.obj(v);
        LegacyIdentity out = new LegacyIdentity();
        out.kind = ModelSupport.str(m.get("kind"));
        out.login = ModelSupport.str(m.get("login"));
        out.deviceId = ModelSupport.str(m.get("device_id"));
        out.appKey = ModelSupport.str(m.get("app_key"));
        out.token = ModelSupport.str(m.get("token"));
        out.password = ModelSupport.str(m.get("password"));
        return out;
    }

    @Override
    public Map<String, Object> toJson() {
        // Every field, token and password included, is copied into the output map whenever toJson
        // is called, so callers control where that map goes.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("kind", kind);
        m.put("login", login);
        m.put("device_id", deviceId);
        m.put("app_key", appKey);
        m.put("token", token);
        m.put("password", password);
        return m;
    }
}
