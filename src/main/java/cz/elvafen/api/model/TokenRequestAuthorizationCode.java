/*
 * Builds and reads the body of an OAuth 2.0 token request for the authorization-code grant: grant
 * type, code, redirect URI and code verifier, with optional client credentials. toJson always
 * writes the first four keys, null or not, and adds client_id and client_secret only when set, so
 * the body carries client credentials only when the caller sets them.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TokenRequestAuthorizationCode implements JsonModel {
    public String grantType;
    public String code;
    public String redirectUri;
    /** PKCE code verifier. */
    public String codeVerifier;
    /** Optional client ID; omitted from JSON when null. */
    public String clientId;
    /** Optional client secret; omitted from JSON when null. */
    public String clientSecret;

    public static TokenRequestAuthorizationCode fromJson(Object o) {
        if (o == null) return null;
        Map<String, Object> m = ModelSupport.obj(o);
        TokenRequestAuthorizationCode r = new TokenRequestAuthorizationCode();
        // grantType is read as given; nothing here checks that it names the authorization-code
        // grant.
        r.grantType = ModelSupport.str(m.get("grant_type"));
        r.code = ModelSupport.str(m.get("code"));
        r.redirectUri = ModelSupport.str(m.get("redirect_uri"));
        r.codeVerifier = ModelSupport.str(m.get("code_verifier"));
        r.clientId = ModelSupport.str(m.get("client_id"));
        r.clientSecret = ModelSupport.str(m.get("client_secret"));
        return r;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("grant_type", this.grantType);
        m.put("code", this.code);
        m.put("redirect_uri", this.redirectUri);
        // code_verifier is written even when null, unlike the two client fields below.
        m.put("code_verifier", this.codeVerifier);
        if (this.clientId != null) m.put("client_id", this.clientId);
        if (this.clientSecret != null) m.put("client_secret", this.clientSecret);
        return m;
    }
}
