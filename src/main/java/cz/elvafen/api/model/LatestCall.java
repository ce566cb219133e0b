/*
 * Wraps the most recent incoming call under a single call key. fromJson delegates to
 * IncomingCall.fromJson, and toJson writes the key back through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Most-recent call wrapper. */
public final class LatestCall implements JsonModel {
    public IncomingCall call;

    public static LatestCall fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> m = ModelSupport.obj(v);
        LatestCall out = new LatestCall();
        out.call = IncomingCall.fromJson(m.get("call"));
        return out;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // The call key is always present, so a missing call serializes as "call": null rather than
        // an empty object.
        m.put("call", ModelSupport.toJson(call));
        return m;
    }
}
