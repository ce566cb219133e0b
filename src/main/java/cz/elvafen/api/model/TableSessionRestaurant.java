/*
 * Names the restaurant shown in a self-order session; fromJson reads the single name key,
 * returning null for a null input, and toJson writes it back.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Podnik pro self-order relaci.
 *
 *  - JSON key {@code name} -> field {@code name}
 */
public final class TableSessionRestaurant implements JsonModel {
  public String name;

  public static TableSessionRestaurant fromJson(Object o) {
    if (o == null) return null;
    Map<String, Object> m = ModelSupport.obj(o);
    var r = new TableSessionRestaurant();
    r.name = ModelSupport.str(m.get("name"));
    return r;
  }

  @Override
  public Map<String, Object> toJson() {
    Map<String, Object> m = new LinkedHashMap<>();
    // The name key is always written, whether or not the field is null.
    m.put("name", name);
    return m;
  }
}
