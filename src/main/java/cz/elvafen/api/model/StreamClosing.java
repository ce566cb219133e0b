/*
 * Holds the single reason string of a stream-closing message, read from and written to the reason
 * key.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StreamClosing implements JsonModel {
    public String reason;

    public static StreamClosing fromJson(final Object raw) {
        // A null payload returns null, so a missing message and a message without a reason look
        // different only if the caller checks both cases.
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final StreamClosing r = new StreamClosing();
        r.reason = ModelSupport.str(m.get("reason"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("reason", this.reason);
        return m;
    }
}
