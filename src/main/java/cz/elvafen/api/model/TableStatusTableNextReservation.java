/*
 * Describes the next reservation tied to a table in a status response: its id, its start time kept
 * as a string, and its party size.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Nadcházející rezervace navázaná na stůl (pro status).
 *
 *  - JSON key {@code id} -> field {@code id}
 *  - JSON key {@code starts_at} -> field {@code startsAt}
 *  - JSON key {@code party_size} -> field {@code partySize}
 */
public final class TableStatusTableNextReservation implements JsonModel {
  public String id;
  public String startsAt;
  public Long partySize;

  /**
   * Returns null for a null input, which lets TableStatusTable leave nextReservation null when its
   * key is absent. Otherwise all three fields are read, even if some of their keys are missing.
   */
  public static TableStatusTableNextReservation fromJson(Object o) {
    if (o == null) return null;
    Map<String, Object> m = ModelSupport.obj(o);
    var r = new TableStatusTableNextReservation();
    r.id = ModelSupport.str(m.get("id"));
    r.startsAt = ModelSupport.str(m.get("starts_at"));
    r.partySize = ModelSupport.lng(m.get("party_size"));
    return r;
  }

  @Override
  public Map<String, Object> toJson() {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("id", id);
    m.put("starts_at", startsAt);
    m.put("party_size", partySize);
    return m;
  }
}
