/*
 * Describes a device's local log store for a check-in and maps it to and from a JSON object with
 * snake_case keys. Every field is written only when non-null, including segments and bytes, which
 * carry no optional marker.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DeviceCheckInLogStore implements JsonModel {
    public Long segments;
    public Long bytes;
    /** optional */
    public String oldestAt;
    /** optional */
    public Long errorsToday;

    /**
     * Null input yields null. Otherwise each key is read on its own, and oldest_at and
     * errors_today map to oldestAt and errorsToday.
     */
    public static DeviceCheckInLogStore fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        DeviceCheckInLogStore o = new DeviceCheckInLogStore();
        o.segments = ModelSupport.lng(m.get("segments"));
        o.bytes = ModelSupport.lng(m.get("bytes"));
        o.oldestAt = ModelSupport.str(m.get("oldest_at"));
        o.errorsToday = ModelSupport.lng(m.get("errors_today"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // segments and bytes are guarded like the optional fields, so a store with only bytes 2048
        // set serializes to {"bytes": 2048}.
        if (segments != null) m.put("segments", segments);
        if (bytes != null) m.put("bytes", bytes);
        if (oldestAt != null) m.put("oldest_at", oldestAt);
        if (errorsToday != null) m.put("errors_today", errorsToday);
        return m;
    }
}
