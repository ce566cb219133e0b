/*
 * Wraps a list of log events sent together and converts the batch to and from a JSON object with a
 * single events key.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DeviceLogBatch implements JsonModel {
    public List<DeviceLogEvent> events;

    /**
     * Each element of events is turned into a DeviceLogEvent through its fromJson. Null input
     * yields null.
     */
    public static DeviceLogBatch fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        DeviceLogBatch o = new DeviceLogBatch();
        o.events = ModelSupport.list(m.get("events"), DeviceLogEvent::fromJson);
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // events is always written through ModelSupport.toJson, even when the list is null.
        m.put("events", ModelSupport.toJson(events));
        return m;
    }
}
