/*
 * Lists the slots for one date, converting them to and from a decoded JSON map. Each slot is
 * parsed by ReservationAvailabilitySlot.fromJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReservationAvailability implements JsonModel {
  public String date;
  public List<ReservationAvailabilitySlot> slots;

  public static ReservationAvailability fromJson(final Object v) {
    if (v == null) return null;
    final var m = ModelSupport.obj(v);
    final var r = new ReservationAvailability();
    r.date = ModelSupport.str(m.get("date"));
    r.slots = ModelSupport.list(m.get("slots"), ReservationAvailabilitySlot::fromJson);
    return r;
  }

  /**
   * Both keys are always written: date as its string, and slots converted through
   * ModelSupport.toJson.
   */
  @Override public Map<String, Object> toJson() {
    final Map<String, Object> m = new LinkedHashMap<>();
    m.put("date", this.date);
    m.put("slots", ModelSupport.toJson(this.slots));
    return m;
  }
}
