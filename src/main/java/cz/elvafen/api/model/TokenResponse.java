/*
 * Holds a token grant result: access and refresh tokens, token type, both lifetimes and scope. It
 * is read from and written to a map that uses the same six snake_case keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TokenResponse implements JsonModel {

    public String accessToken;
    public String tokenType;
    public Long expiresIn;
    public String refreshToken;
    public Long refreshTokenExpiresIn;
    public String scope;

    public static TokenResponse fromJson(Object raw) {
        if (raw == null) return null;
        var o = ModelSupport.obj(raw);
        var m = new TokenResponse();
        m.accessToken = ModelSupport.str(o.get("access_token"));
        m.tokenType = ModelSupport.str(o.get("token_type"));
        // Both lifetimes are read with the long helper, and no unit conversion happens here.
        m.expiresIn = ModelSupport.lng(o.get("expires_in"));
        m.refreshToken = ModelSupport.str(o.get("refresh_token"));
        m.refreshTokenExpiresIn = ModelSupport.lng(o.get("refresh_token_expires_in"));
        m.scope = ModelSupport.str(o.get("scope"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        var o = new LinkedHashMap<String, Object>();
        // Unlike the request models, this writes every key even when it is null. Parsing
        // {"access_token":"a"} and serializing it back therefore yields six keys, five of them
        // null.
        o.put("access_token", accessToken);
        o.put("token_type", tokenType);
        o.put("expires_in", expiresIn);
        o.put("refresh_token", refreshToken);
        o.put("refresh_token_expires_in", refreshTokenExpiresIn);
        o.put("scope", scope);
        return o;
    }
}
