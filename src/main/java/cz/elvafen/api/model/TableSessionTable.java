/*
 * Identifies the table in a self-order session by id, display name and room, all kept as strings
 * and mapped one to one between JSON keys and fields.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stůl pro self-order relaci.
 *
 *  - JSON key {@code id} -> field {@code id}
 *  - JSON key {@code name} -> field {@code name}
 *  - JSON key {@code room} -> field {@code room}
 */
public final class TableSessionTable implements JsonModel {
  public String id;
  public String name;
  public String room;

  /**
   * Returns null for a null input, which is what leaves the table part of TableSession null when
   * its key is missing.
   */
  public static TableSessionTable fromJson(Object o) {
    if (o == null) return null;
    Map<String, Object> m = ModelSupport.obj(o);
    var r = new TableSessionTable();
    r.id = ModelSupport.str(m.get("id"));
    r.name = ModelSupport.str(m.get("name"));
    r.room = ModelSupport.str(m.get("room"));
    return r;
  }

  @Override
  public Map<String, Object> toJson() {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("id", id);
    m.put("name", name);
    m.put("room", room);
    return m;
  }
}
