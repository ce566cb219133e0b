/*
 * Builds the JSON body for one driving event to send, and can also read one back. toJson always
 * writes type, recorded_at and value_g, even when they are null, but adds duration_ms, speed_mps,
 * location and route_id only when they are set. For example, an event with only type, recordedAt
 * and valueG produces a three-key map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Input for a single driving event; optional fields are omitted from the JSON when null. */
public final class DrivingEventInput implements JsonModel {
  public String type;
  public String recordedAt;
  public Double valueG;
  public Long durationMs;
  public Double speedMps;
  public CourierLocationInput location;
  /**
   * routeId exists only on this input form; DrivingEvent has no matching field.
   */
  public String routeId;

  public DrivingEventInput() {}

  public static DrivingEventInput fromJson(Object value) {
    if (value == null) return null;
    Map<String, Object> json = ModelSupport.obj(value);
    DrivingEventInput m = new DrivingEventInput();
    m.type = ModelSupport.str(json.get("type"));
    m.recordedAt = ModelSupport.str(json.get("recorded_at"));
    m.valueG = ModelSupport.dbl(json.get("value_g"));
    m.durationMs = ModelSupport.lng(json.get("duration_ms"));
    m.speedMps = ModelSupport.dbl(json.get("speed_mps"));
    m.location = CourierLocationInput.fromJson(json.get("location"));
    m.routeId = ModelSupport.str(json.get("route_id"));
    return m;
  }

  @Override
  public Map<String, Object> toJson() {
    Map<String, Object> json = new LinkedHashMap<>();
    json.put("type", this.type);
    json.put("recorded_at", this.recordedAt);
    // value_g is put unconditionally, so a null valueG still appears as an explicit null entry,
    // unlike the four optional fields below it.
    json.put("value_g", this.valueG);
    if (this.durationMs != null) {
      json.put("duration_ms", this.durationMs);
    }
    if (this.speedMps != null) {
      json.put("speed_mps", this.speedMps);
    }
    if (this.location != null) {
      // location goes through ModelSupport.toJson only after the null check, so an absent location
      // never adds a "location" key.
      json.put("location", ModelSupport.toJson(this.location));
    }
    if (this.routeId != null) {
      json.put("route_id", this.routeId);
    }
    return json;
  }
}
