/*
 * Carries the optional reason and tab id for an action on a reservation, converting them to and
 * from a decoded JSON map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ReservationAction implements JsonModel {
  public String reason;
  public String tabId;

  public static ReservationAction fromJson(final Object v) {
    if (v == null) return null;
    final var m = ModelSupport.obj(v);
    final var r = new ReservationAction();
    r.reason = ModelSupport.str(m.get("reason"));
    r.tabId = ModelSupport.str(m.get("tab_id"));
    return r;
  }

  /**
   * Both keys are left out when null, so an action with neither set serializes to an empty map.
   */
  @Override public Map<String, Object> toJson() {
    final Map<String, Object> m = new LinkedHashMap<>();
    if (this.reason != null) m.put("reason", this.reason);
    if (this.tabId != null) m.put("tab_id", this.tabId);
    return m;
  }
}
