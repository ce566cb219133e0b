/*
 * Wraps a list of TableOrder values under the single JSON key data, reading and writing it in both
 * directions.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableOrderList implements JsonModel {
  public List<TableOrder> data;

  public static TableOrderList fromJson(Object o) {
    if (o == null) return null;
    Map<String, Object> m = ModelSupport.obj(o);
    var r = new TableOrderList();
    // Each list element is built on its own by TableOrder.fromJson; a null input object has
    // already returned null above.
    r.data = ModelSupport.list(m.get("data"), x -> TableOrder.fromJson(x));
    return r;
  }

  @Override
  public Map<String, Object> toJson() {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("data", ModelSupport.toJson(data));
    return m;
  }
}
