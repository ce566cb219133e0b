/*
 * Pairs an ingredient id with its name and converts the pair to and from a decoded JSON map.
 * fromJson returns null when given null, and toJson always writes both keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RemovableIngredient implements JsonModel {
  public String id;
  public String name;

  public static RemovableIngredient fromJson(final Object v) {
    if (v == null) return null;
    final var m = ModelSupport.obj(v);
    final var r = new RemovableIngredient();
    r.id = ModelSupport.str(m.get("id"));
    r.name = ModelSupport.str(m.get("name"));
    return r;
  }

  @Override public Map<String, Object> toJson() {
    final Map<String, Object> m = new LinkedHashMap<>();
    m.put("id", this.id);
    m.put("name", this.name);
    return m;
  }
}
