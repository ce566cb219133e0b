/*
 * Reports why processing a request failed, as a code, a detail text and a count of attempts left;
 * fromJson and toJson map these three keys in both directions.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Chyba zpracování požadavku.
 *
 *  - JSON key {@code code} -> field {@code code}
 *  - JSON key {@code detail} -> field {@code detail}
 *  - JSON key {@code attempts_left} -> field {@code attemptsLeft}
 */
public final class TableRequestError implements JsonModel {
  public String code;
  public String detail;
  public Long attemptsLeft;

  public static TableRequestError fromJson(Object o) {
    if (o == null) return null;
    Map<String, Object> m = ModelSupport.obj(o);
    var r = new TableRequestError();
    r.code = ModelSupport.str(m.get("code"));
    r.detail = ModelSupport.str(m.get("detail"));
    r.attemptsLeft = ModelSupport.lng(m.get("attempts_left"));
    return r;
  }

  @Override
  public Map<String, Object> toJson() {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("code", code);
    m.put("detail", detail);
    // The attempts_left key is written even when it is null, so a reader of the output sees the
    // key with a null value rather than no key at all.
    m.put("attempts_left", attemptsLeft);
    return m;
  }
}
