/*
 * Converts a refresh-token grant request between a parsed JSON object and a map with snake_case
 * keys. fromJson reads each key through ModelSupport into the public fields. toJson writes the
 * fields back in a fixed order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TokenRequestRefreshToken implements JsonModel {

    public String grantType;
    public String refreshToken;
    public String scope;
    public String clientId;
    public String clientSecret;

    /**
     * Returns null for null input. A key missing from the input leaves its field null.
     */
    public static TokenRequestRefreshToken fromJson(Object raw) {
        if (raw == null) return null;
        var o = ModelSupport.obj(raw);
        var m = new TokenRequestRefreshToken();
        m.grantType = ModelSupport.str(o.get("grant_type"));
        m.refreshToken = ModelSupport.str(o.get("refresh_token"));
        m.scope = ModelSupport.str(o.get("scope"));
        m.clientId = ModelSupport.str(o.get("client_id"));
        m.clientSecret = ModelSupport.str(o.get("client_secret"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        var o = new LinkedHashMap<String, Object>();
        o.put("grant_type", grantType);
        o.put("refresh_token", refreshToken);
        // grant_type and refresh_token are always written, even when null. The three later keys
        // are dropped when null, so a request holding only a refresh token becomes a two-key map.
        if (scope != null) o.put("scope", scope);
        if (clientId != null) o.put("client_id", clientId);
        if (clientSecret != null) o.put("client_secret", clientSecret);
        return o;
    }
}
