/*
 * Carries the table code sent to start a session, mapping the JSON key table_code to tableCode and
 * back again.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Vytvoření relace.
 *
 *  - JSON key {@code table_code} -> field {@code tableCode}
 */
public final class TableSessionStart implements JsonModel {
  public String tableCode;

  public static TableSessionStart fromJson(Object o) {
    if (o == null) return null;
    Map<String, Object> m = ModelSupport.obj(o);
    var r = new TableSessionStart();
    r.tableCode = ModelSupport.str(m.get("table_code"));
    return r;
  }

  @Override
  public Map<String, Object> toJson() {
    Map<String, Object> m = new LinkedHashMap<>();
    // The key is written even when tableCode is null, so the output always contains table_code.
    m.put("table_code", tableCode);
    return m;
  }
}
