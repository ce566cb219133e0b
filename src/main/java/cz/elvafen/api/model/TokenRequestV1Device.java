/*
 * Converts a token grant request keyed by a device id and optional v1 credentials (app key, login,
 * token or password) between a parsed JSON object and a snake_case map. fromJson fills all ten
 * public fields from the matching keys. toJson writes back a mandatory core followed by whichever
 * optional fields are set.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TokenRequestV1Device implements JsonModel {

    public String grantType;
    public String clientId;
    public String v1DeviceId;
    public String v1AppKey;
    public String v1Login;
    public String v1Token;
    public String v1Password;
    public String scope;
    public String devicePlatform;
    public String appVersion;

    /**
     * Reads all ten keys whatever the grant type. A missing key leaves its field null, and toJson
     * then omits that key unless it is one of the first three.
     */
    public static TokenRequestV1Device fromJson(Object raw) {
        if (raw == null) return null;
        var o = ModelSupport.obj(raw);
        var m = new TokenRequestV1Device();
        m.grantType = ModelSupport.str(o.get("grant_type"));
        m.clientId = ModelSupport.str(o.get("client_id"));
        m.v1DeviceId = ModelSupport.str(o.get("v1_device_id"));
        m.v1AppKey = ModelSupport.str(o.get("v1_app_key"));
        m.v1Login = ModelSupport.str(o.get("v1_login"));
        m.v1Token = ModelSupport.str(o.get("v1_token"));
        m.v1Password = ModelSupport.str(o.get("v1_password"));
        m.scope = ModelSupport.str(o.get("scope"));
        m.devicePlatform = ModelSupport.str(o.get("device_platform"));
        m.appVersion = ModelSupport.str(o.get("app_version"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        var o = new LinkedHashMap<String, Object>();
        // grant_type, client_id and v1_device_id are always emitted, null or not, and every later
        // key appears only when set. For example, if only those three fields and v1Password are
        // set, the map holds four keys in the order grant_type, client_id, v1_device_id,
        // v1_password.
        o.put("grant_type", grantType);
        o.put("client_id", clientId);
        o.put("v1_device_id", v1DeviceId);
        if (v1AppKey != null) o.put("v1_app_key", v1AppKey);
        if (v1Login != null) o.put("v1_login", v1Login);
        if (v1Token != null) o.put("v1_token", v1Token);
        if (v1Password != null) o.put("v1_password", v1Password);
        if (scope != null) o.put("scope", scope);
        if (devicePlatform != null) o.put("device_platform", devicePlatform);
        if (appVersion != null) o.put("app_version", appVersion);
        return o;
    }
}
