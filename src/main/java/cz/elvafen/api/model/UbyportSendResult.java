/*
 * Holds the outcome of a send run as two counts and a failure text, read from and written to a map
 * with the same three keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UbyportSendResult implements JsonModel {

    public Long sent;
    public Long errors;
    public String failure;

    public static UbyportSendResult fromJson(Object raw) {
        if (raw == null) return null;
        var o = ModelSupport.obj(raw);
        var m = new UbyportSendResult();
        m.sent = ModelSupport.lng(o.get("sent"));
        m.errors = ModelSupport.lng(o.get("errors"));
        m.failure = ModelSupport.str(o.get("failure"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        var o = new LinkedHashMap<String, Object>();
        // Every key is written even when null, so a result without a failure still carries a
        // failure key set to null.
        o.put("sent", sent);
        o.put("errors", errors);
        o.put("failure", failure);
        return o;
    }
}
