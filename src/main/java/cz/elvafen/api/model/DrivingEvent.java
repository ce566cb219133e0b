/*
 * Maps one recorded driving event between JSON and fields: a type, a timestamp string, numeric
 * readings and a CourierLocation. Unlike DrivingEventInput, toJson always writes all six keys,
 * null ones included.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** A single driving event. */
public final class DrivingEvent implements JsonModel {
  public String type;
  public String recordedAt;
  /**
   * The numbers are read as Double or Long through ModelSupport.dbl and ModelSupport.lng, so each
   * may be null as well as a value.
   */
  public Double valueG;
  public Long durationMs;
  public Double speedMps;
  public CourierLocation location;

  public DrivingEvent() {}

  public static DrivingEvent fromJson(Object value) {
    if (value == null) return null;
    Map<String, Object> json = ModelSupport.obj(value);
    DrivingEvent m = new DrivingEvent();
    m.type = ModelSupport.str(json.get("type"));
    m.recordedAt = ModelSupport.str(json.get("recorded_at"));
    m.valueG = ModelSupport.dbl(json.get("value_g"));
    m.durationMs = ModelSupport.lng(json.get("duration_ms"));
    m.speedMps = ModelSupport.dbl(json.get("speed_mps"));
    // The location uses CourierLocation here, while DrivingEventInput uses CourierLocationInput
    // for the same "location" key.
    m.location = CourierLocation.fromJson(json.get("location"));
    return m;
  }

  @Override
  public Map<String, Object> toJson() {
    Map<String, Object> json = new LinkedHashMap<>();
    json.put("type", this.type);
    json.put("recorded_at", this.recordedAt);
    json.put("value_g", this.valueG);
    json.put("duration_ms", this.durationMs);
    json.put("speed_mps", this.speedMps);
    json.put("location", ModelSupport.toJson(this.location));
    return json;
  }
}
