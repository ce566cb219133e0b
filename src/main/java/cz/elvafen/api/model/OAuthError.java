/*
 * Holds an error response body with three strings, a code, a description and an API target, mapped
 * to the error, error_description and api_target keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Error body: machine code, readable description and optional API target.
 */
public final class OAuthError implements JsonModel {

    public String error;

    public String errorDescription;

    public String apiTarget;

    public static OAuthError fromJson(final Object value) {
        if (value == null) {
            return null;
        }
        final var o = ModelSupport.obj(value);
        final var r = new OAuthError();
        r.error = ModelSupport.str(o.get("error"));
        r.errorDescription = ModelSupport.str(o.get("error_description"));
        r.apiTarget = ModelSupport.str(o.get("api_target"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        // All three keys are written even when null, so a body without an API target still carries
        // api_target with a null value.
        o.put("error", this.error);
        o.put("error_description", this.errorDescription);
        o.put("api_target", this.apiTarget);
        return o;
    }
}
