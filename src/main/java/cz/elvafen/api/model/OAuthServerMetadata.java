/*
 * Holds an OAuth authorization server's metadata document and converts it between a parsed JSON
 * object map and typed public fields. fromJson reads each snake_case key through ModelSupport
 * helpers into a camelCase field. toJson writes the same keys back in the same fixed order, so a
 * parsed document round-trips with identical key names. The fields are the only state, and calls
 * need no particular order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** OAuth authorization server metadata. */
public final class OAuthServerMetadata implements JsonModel {
    public String issuer;
    public String authorizationEndpoint;
    public String tokenEndpoint;
    public String revocationEndpoint;
    public List<String> scopesSupported;
    public List<String> responseTypesSupported;
    public List<String> grantTypesSupported;
    public List<String> codeChallengeMethodsSupported;
    public List<String> tokenEndpointAuthMethodsSupported;
    public Boolean authorizationResponseIssParameterSupported;
    public String deviceAuthorizationEndpoint;

    /**
     * Returns null for null input, otherwise a new instance. An absent key reaches the converters
     * as whatever Map.get returns, normally null. The five list fields are read element by element
     * with ModelSupport::str. The iss-parameter flag goes through ModelSupport.bool into a Boolean
     * field, so it can stay null.
     */
    public static OAuthServerMetadata fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        OAuthServerMetadata x = new OAuthServerMetadata();
        x.issuer = ModelSupport.str(m.get("issuer"));
        x.authorizationEndpoint = ModelSupport.str(m.get("authorization_endpoint"));
        x.tokenEndpoint = ModelSupport.str(m.get("token_endpoint"));
        x.revocationEndpoint = ModelSupport.str(m.get("revocation_endpoint"));
        x.scopesSupported = ModelSupport.list(m.get("scopes_supported"), ModelSupport::str);
        x.responseTypesSupported = ModelSupport.list(m.get("response_types_supported"), ModelSupport::str);
        x.grantTypesSupported = ModelSupport.list(m.get("grant_types_supported"), ModelSupport::str);
        x.codeChallengeMethodsSupported = ModelSupport.list(m.get("code_challenge_methods_supported"), ModelSupport::str);
        x.tokenEndpointAuthMethodsSupported = ModelSupport.list(m.get("token_endpoint_auth_methods_supported"), ModelSupport::str);
        x.authorizationResponseIssParameterSupported = ModelSupport.bool(m.get("authorization_response_iss_parameter_supported"));
        x.deviceAuthorizationEndpoint = ModelSupport.str(m.get("device_authorization_endpoint"));
        return x;
    }

    @Override
    public Map<String, Object> toJson() {
        // Every key is always written even when its field is null, and LinkedHashMap keeps all
        // eleven in declaration order. The string lists are stored as the fields' own list
        // objects, so changing one in the returned map also changes this instance.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("issuer", issuer);
        o.put("authorization_endpoint", authorizationEndpoint);
        o.put("token_endpoint", tokenEndpoint);
        o.put("revocation_endpoint", revocationEndpoint);
        o.put("scopes_supported", scopesSupported);
        o.put("response_types_supported", responseTypesSupported);
        o.put("grant_types_supported", grantTypesSupported);
        o.put("code_challenge_methods_supported", codeChallengeMethodsSupported);
        o.put("token_endpoint_auth_methods_supported", tokenEndpointAuthMethodsSupported);
        o.put("authorization_response_iss_parameter_supported", authorizationResponseIssParameterSupported);
        o.put("device_authorization_endpoint", deviceAuthorizationEndpoint);
        return o;
    }
}
