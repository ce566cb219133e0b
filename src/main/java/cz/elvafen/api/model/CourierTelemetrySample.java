/*
 * Describes one telemetry reading that a device sends: when it was recorded, a
 * CourierLocationInput, and optional speed, heading, altitude, peak acceleration and route id.
 * fromJson reads all keys. toJson always writes recorded_at and location but adds the other keys
 * only when set.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Jeden vzorek telemetrie */
public final class CourierTelemetrySample implements JsonModel {
    public String recordedAt;
    public CourierLocationInput location;
    public Double speedMps;
    /**
     * Heading and altitude are decimals here, while CourierPosition exposes them as whole numbers.
     */
    public Double headingDeg;
    public Double altitudeM;
    public Double accelPeakG;
    public String routeId;

    public static CourierTelemetrySample fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        CourierTelemetrySample m = new CourierTelemetrySample();
        m.recordedAt = ModelSupport.str(o.get("recorded_at"));
        m.location = CourierLocationInput.fromJson(o.get("location"));
        m.speedMps = ModelSupport.dbl(o.get("speed_mps"));
        m.headingDeg = ModelSupport.dbl(o.get("heading_deg"));
        m.altitudeM = ModelSupport.dbl(o.get("altitude_m"));
        m.accelPeakG = ModelSupport.dbl(o.get("accel_peak_g"));
        m.routeId = ModelSupport.str(o.get("route_id"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // recorded_at and location are put even when null, so these two keys are always present in
        // the output.
        m.put("recorded_at", recordedAt);
        m.put("location", ModelSupport.toJson(location));
        // Each optional key is skipped when null, so a sample holding only time and location
        // serialises to a two-key map.
        if (speedMps != null) m.put("speed_mps", speedMps);
        if (headingDeg != null) m.put("heading_deg", headingDeg);
        if (altitudeM != null) m.put("altitude_m", altitudeM);
        if (accelPeakG != null) m.put("accel_peak_g", accelPeakG);
        if (routeId != null) m.put("route_id", routeId);
        return m;
    }
}
