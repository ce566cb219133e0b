/*
 * Gives the aggregated state of a restaurant's tables at one moment: an at timestamp kept as a
 * string, and a list of per-table states.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Agregovaný stav stolů restaurace.
 *
 *  - JSON key {@code at} -> field {@code at}
 *  - JSON key {@code tables} -> field {@code tables}
 */
public final class TableStatus implements JsonModel {
  public String at;
  public List<TableStatusTable> tables;

  public static TableStatus fromJson(Object o) {
    if (o == null) return null;
    Map<String, Object> m = ModelSupport.obj(o);
    var r = new TableStatus();
    r.at = ModelSupport.str(m.get("at"));
    // Each table entry is built by TableStatusTable.fromJson and written back later through
    // ModelSupport.toJson.
    r.tables = ModelSupport.list(m.get("tables"), x -> TableStatusTable.fromJson(x));
    return r;
  }

  @Override
  public Map<String, Object> toJson() {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("at", at);
    m.put("tables", ModelSupport.toJson(tables));
    return m;
  }
}
