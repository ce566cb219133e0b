/*
 * Holds whether joining a table by code is enabled and the code itself, mapped one to one between
 * the two JSON keys and the two fields.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Připojení ke stolu přes kód.
 *
 *  - JSON key {@code enabled} -> field {@code enabled}
 *  - JSON key {@code code} -> field {@code code}
 */
public final class TableSessionJoin implements JsonModel {
  public Boolean enabled;
  public String code;

  public static TableSessionJoin fromJson(Object o) {
    if (o == null) return null;
    Map<String, Object> m = ModelSupport.obj(o);
    var r = new TableSessionJoin();
    r.enabled = ModelSupport.bool(m.get("enabled"));
    r.code = ModelSupport.str(m.get("code"));
    return r;
  }

  @Override
  public Map<String, Object> toJson() {
    Map<String, Object> m = new LinkedHashMap<>();
    // Both keys are written even when null, so an object with no code still carries an explicit
    // code key.
    m.put("enabled", enabled);
    m.put("code", code);
    return m;
  }
}
