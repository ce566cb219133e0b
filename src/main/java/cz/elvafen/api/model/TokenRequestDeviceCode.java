/*
 * Builds and reads the body of an OAuth 2.0 token request for the device-code grant, mapping
 * grant_type, device_code and client_id between JSON and fields.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TokenRequestDeviceCode implements JsonModel {
    public String grantType;
    /** Device code of the device authorization request. */
    public String deviceCode;
    public String clientId;

    /**
     * Null input returns null.
     */
    public static TokenRequestDeviceCode fromJson(Object o) {
        if (o == null) return null;
        Map<String, Object> m = ModelSupport.obj(o);
        TokenRequestDeviceCode r = new TokenRequestDeviceCode();
        r.grantType = ModelSupport.str(m.get("grant_type"));
        r.deviceCode = ModelSupport.str(m.get("device_code"));
        r.clientId = ModelSupport.str(m.get("client_id"));
        return r;
    }

    /**
     * All three keys are written unconditionally, so unlike TokenRequestAuthorizationCode a null
     * client_id appears as an explicit null entry.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("grant_type", this.grantType);
        m.put("device_code", this.deviceCode);
        m.put("client_id", this.clientId);
        return m;
    }
}
