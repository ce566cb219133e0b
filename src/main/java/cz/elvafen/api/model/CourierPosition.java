/*
 * Represents a courier's telemetry snapshot as the API returns it. It combines the employee
 * reference, state, location, motion values, two timestamps, route, remaining ticket count and
 * device state. fromJson hands nested objects to the EmployeeRef, CourierLocation and
 * CourierDeviceState parsers and scalar keys to ModelSupport helpers. toJson writes every key,
 * nulls included, and converts nested objects with ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Poloha kurýra */
public final class CourierPosition implements JsonModel {
    public EmployeeRef employee;
    /** Stav kurýra v telemetrii. */
    public String state;
    public CourierLocation location;
    public Double speedMps;
    /**
     * Heading and altitude are whole numbers here, read with ModelSupport.lng, unlike the decimal
     * values in CourierTelemetrySample.
     */
    public Long headingDeg;
    public Long altitudeM;
    /**
     * Both timestamps stay as the raw strings from the JSON, and no date parsing happens in this
     * class.
     */
    public String recordedAt;
    public String receivedAt;
    public String routeId;
    public Long remainingTickets;
    public CourierDeviceState device;

    public static CourierPosition fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        CourierPosition m = new CourierPosition();
        m.employee = EmployeeRef.fromJson(o.get("employee"));
        m.state = ModelSupport.str(o.get("state"));
        // CourierLocation.fromJson returns null when the location key is missing, which leaves
        // location null instead of holding an empty object.
        m.location = CourierLocation.fromJson(o.get("location"));
        m.speedMps = ModelSupport.dbl(o.get("speed_mps"));
        m.headingDeg = ModelSupport.lng(o.get("heading_deg"));
        m.altitudeM = ModelSupport.lng(o.get("altitude_m"));
        m.recordedAt = ModelSupport.str(o.get("recorded_at"));
        m.receivedAt = ModelSupport.str(o.get("received_at"));
        m.routeId = ModelSupport.str(o.get("route_id"));
        m.remainingTickets = ModelSupport.lng(o.get("remaining_tickets"));
        m.device = CourierDeviceState.fromJson(o.get("device"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("employee", ModelSupport.toJson(employee));
        m.put("state", state);
        m.put("location", ModelSupport.toJson(location));
        m.put("speed_mps", speedMps);
        m.put("heading_deg", headingDeg);
        m.put("altitude_m", altitudeM);
        m.put("recorded_at", recordedAt);
        m.put("received_at", receivedAt);
        m.put("route_id", routeId);
        m.put("remaining_tickets", remainingTickets);
        m.put("device", ModelSupport.toJson(device));
        return m;
    }
}
