/*
 * Represents the message that a stream connection is ready: its connection id, the subscribed
 * restaurant ids, an expiry time and a keepalive interval. Each maps to a snake_case key.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StreamReady implements JsonModel {
    public String connectionId;
    /** The subscribed restaurant_ids. */
    public List<String> restaurantIds;
    public String expiresAt;
    public Long keepaliveInterval;

    public static StreamReady fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final StreamReady r = new StreamReady();
        r.connectionId = ModelSupport.str(m.get("connection_id"));
        // Each list element goes through ModelSupport.str, using the same list helper that nested
        // models use, so the restaurant ids stay plain strings.
        r.restaurantIds = ModelSupport.list(m.get("restaurant_ids"), ModelSupport::str);
        r.expiresAt = ModelSupport.str(m.get("expires_at"));
        r.keepaliveInterval = ModelSupport.lng(m.get("keepalive_interval"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("connection_id", this.connectionId);
        // The list reference is put into the map directly rather than passed through
        // ModelSupport.toJson, because its elements are already strings.
        m.put("restaurant_ids", this.restaurantIds);
        m.put("expires_at", this.expiresAt);
        m.put("keepalive_interval", this.keepaliveInterval);
        return m;
    }
}
