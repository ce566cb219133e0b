/*
 * Carries one removed ingredient of an order line as an id and a name, converted to and from a
 * generic JSON map by fromJson and toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableOrderLineStateRemovedIngredient implements JsonModel {
  public String id;
  public String name;

  public static TableOrderLineStateRemovedIngredient fromJson(Object o) {
    if (o == null) return null;
    Map<String, Object> m = ModelSupport.obj(o);
    var r = new TableOrderLineStateRemovedIngredient();
    r.id = ModelSupport.str(m.get("id"));
    r.name = ModelSupport.str(m.get("name"));
    return r;
  }

  @Override
  public Map<String, Object> toJson() {
    // Both keys are always written, so a null field shows up in the output as an explicit null
    // rather than a missing key.
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("id", id);
    m.put("name", name);
    return m;
  }
}
