/*
 * Bundles what a courier device uploads in one request: location samples, driving events and the
 * current device state. fromJson parses each part with its own parser. toJson includes only the
 * parts that are set, so a batch may carry just samples, just events or just a device update.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Dávka telemetrie kurýra */
public final class CourierTelemetryBatch implements JsonModel {
    public List<CourierTelemetrySample> samples;
    public List<DrivingEventInput> drivingEvents;
    public CourierDeviceStateInput device;

    public static CourierTelemetryBatch fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        CourierTelemetryBatch m = new CourierTelemetryBatch();
        m.samples = ModelSupport.list(o.get("samples"), CourierTelemetrySample::fromJson);
        m.drivingEvents = ModelSupport.list(o.get("driving_events"), DrivingEventInput::fromJson);
        m.device = CourierDeviceStateInput.fromJson(o.get("device"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // Null parts are left out rather than written as null, so a batch with nothing set
        // serialises to an empty map.
        Map<String, Object> m = new LinkedHashMap<>();
        if (samples != null) m.put("samples", ModelSupport.toJson(samples));
        if (drivingEvents != null) m.put("driving_events", ModelSupport.toJson(drivingEvents));
        if (device != null) m.put("device", ModelSupport.toJson(device));
        return m;
    }
}
