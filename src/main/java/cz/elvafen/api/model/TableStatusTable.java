/*
 * Describes one table's status: its identity and room, a seat range from seatsMin to seatsMax, an
 * occupancy state string, and links to an open tab, a reservation and the next upcoming
 * reservation. fromJson copies each key into its field and builds the next reservation through
 * TableStatusTableNextReservation.fromJson. toJson writes every key back in the same order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stav jednoho stolu — obsazenost + návaznosti (účet / rezervace).
 *
 *  - JSON key {@code id} -> field {@code id}
 *  - JSON key {@code name} -> field {@code name}
 *  - JSON key {@code room} -> field {@code room}
 *  - JSON key {@code seats_min} -> field {@code seatsMin}
 *  - JSON key {@code seats_max} -> field {@code seatsMax}
 *  - JSON key {@code state} -> field {@code state}
 *  - JSON key {@code tab_id} -> field {@code tabId}
 *  - JSON key {@code reservation_id} -> field {@code reservationId}
 *  - JSON key {@code next_reservation} -> field {@code nextReservation}
 */
public final class TableStatusTable implements JsonModel {
  public String id;
  public String name;
  public String room;
  /**
   * The seat bounds are kept as read, and nothing here checks that seatsMin is at most seatsMax.
   */
  public Long seatsMin;
  public Long seatsMax;
  public String state;
  public String tabId;
  public String reservationId;
  public TableStatusTableNextReservation nextReservation;

  public static TableStatusTable fromJson(Object o) {
    if (o == null) return null;
    Map<String, Object> m = ModelSupport.obj(o);
    var r = new TableStatusTable();
    r.id = ModelSupport.str(m.get("id"));
    r.name = ModelSupport.str(m.get("name"));
    r.room = ModelSupport.str(m.get("room"));
    r.seatsMin = ModelSupport.lng(m.get("seats_min"));
    r.seatsMax = ModelSupport.lng(m.get("seats_max"));
    r.state = ModelSupport.str(m.get("state"));
    r.tabId = ModelSupport.str(m.get("tab_id"));
    r.reservationId = ModelSupport.str(m.get("reservation_id"));
    // With no next_reservation key, the nested reader gets null and returns null, so
    // nextReservation stays null when the key is absent.
    r.nextReservation = TableStatusTableNextReservation.fromJson(m.get("next_reservation"));
    return r;
  }

  @Override
  public Map<String, Object> toJson() {
    // Every key is written even when null, so a table with no tab still shows tab_id with a null
    // value.
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("id", id);
    m.put("name", name);
    m.put("room", room);
    m.put("seats_min", seatsMin);
    m.put("seats_max", seatsMax);
    m.put("state", state);
    m.put("tab_id", tabId);
    m.put("reservation_id", reservationId);
    m.put("next_reservation", ModelSupport.toJson(nextReservation));
    return m;
  }
}
