/*
 * Gathers the full state of a table session: its path, the restaurant and table, the current visit
 * and device, the ordering state, the join-code settings and the list of calls. fromJson builds
 * each part through that part's own fromJson. toJson turns each part back through
 * ModelSupport.toJson, so the shape of the whole session follows from its parts.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Plný stav relace u stolu.
 *
 *  - JSON key {@code path} -> field {@code path}
 *  - JSON key {@code restaurant} -> field {@code restaurant}
 *  - JSON key {@code table} -> field {@code table}
 *  - JSON key {@code visit} -> field {@code visit}
 *  - JSON key {@code device} -> field {@code device}
 *  - JSON key {@code ordering} -> field {@code ordering}
 *  - JSON key {@code join} -> field {@code join}
 *  - JSON key {@code calls} -> field {@code calls}
 */
public final class TableSession implements JsonModel {
  public String path;
  public TableSessionRestaurant restaurant;
  public TableSessionTable table;
  public TableVisit visit;
  public TableDevice device;
  public TableOrderingState ordering;
  public TableSessionJoin join;
  public List<TableCall> calls;

  public static TableSession fromJson(Object o) {
    if (o == null) return null;
    Map<String, Object> m = ModelSupport.obj(o);
    var r = new TableSession();
    r.path = ModelSupport.str(m.get("path"));
    // TableSessionRestaurant.fromJson returns null for a missing key, as do the readers for table,
    // ordering and join below. A partial payload therefore gives null parts, not empty objects.
    r.restaurant = TableSessionRestaurant.fromJson(m.get("restaurant"));
    r.table = TableSessionTable.fromJson(m.get("table"));
    r.visit = TableVisit.fromJson(m.get("visit"));
    r.device = TableDevice.fromJson(m.get("device"));
    r.ordering = TableOrderingState.fromJson(m.get("ordering"));
    r.join = TableSessionJoin.fromJson(m.get("join"));
    r.calls = ModelSupport.list(m.get("calls"), x -> TableCall.fromJson(x));
    return r;
  }

  @Override
  public Map<String, Object> toJson() {
    // Every key is written, including those whose part is null, and the key order is the insertion
    // order of this LinkedHashMap.
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("path", path);
    m.put("restaurant", ModelSupport.toJson(restaurant));
    m.put("table", ModelSupport.toJson(table));
    m.put("visit", ModelSupport.toJson(visit));
    m.put("device", ModelSupport.toJson(device));
    m.put("ordering", ModelSupport.toJson(ordering));
    m.put("join", ModelSupport.toJson(join));
    m.put("calls", ModelSupport.toJson(calls));
    return m;
  }
}
