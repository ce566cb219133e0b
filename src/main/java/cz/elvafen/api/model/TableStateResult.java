/*
 * Reports the outcome of a sync as counts of applied and skipped items, mapped between the applied
 * and skipped keys and two Long fields.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Výsledek synchronizace.
 *
 *  - JSON key {@code applied} -> field {@code applied}
 *  - JSON key {@code skipped} -> field {@code skipped}
 */
public final class TableStateResult implements JsonModel {
  public Long applied;
  public Long skipped;

  public static TableStateResult fromJson(Object o) {
    if (o == null) return null;
    Map<String, Object> m = ModelSupport.obj(o);
    var r = new TableStateResult();
    // Both counts are boxed Long values, and a new instance leaves them null, so a caller must
    // check for null before unboxing.
    r.applied = ModelSupport.lng(m.get("applied"));
    r.skipped = ModelSupport.lng(m.get("skipped"));
    return r;
  }

  @Override
  public Map<String, Object> toJson() {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("applied", applied);
    m.put("skipped", skipped);
    return m;
  }
}
