/*
 * Describes one device queue by its item count and optional oldest-item time, and converts it to
 * and from a JSON object. DeviceCheckInQueues uses it for each of its three queues.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DeviceQueue implements JsonModel {
    public Long count;
    /** optional */
    public String oldestAt;

    /**
     * Null input yields null, which lets DeviceCheckInQueues leave a queue null when its key is
     * missing.
     */
    public static DeviceQueue fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        DeviceQueue o = new DeviceQueue();
        o.count = ModelSupport.lng(m.get("count"));
        o.oldestAt = ModelSupport.str(m.get("oldest_at"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // count is always written, while oldest_at is left out when null. Count 3 with no oldest
        // time gives {"count": 3}, and a null count gives {"count": null}.
        m.put("count", count);
        if (oldestAt != null) m.put("oldest_at", oldestAt);
        return m;
    }
}
