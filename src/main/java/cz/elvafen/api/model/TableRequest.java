/*
 * Tracks a request by id, kind and status, along with a free-form result map and a
 * TableRequestError, read and written through the same key names.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stav žádosti.
 *
 *  - JSON key {@code id} -> field {@code id}
 *  - JSON key {@code kind} -> field {@code kind}
 *  - JSON key {@code status} -> field {@code status}
 *  - JSON key {@code result} -> field {@code result}
 *  - JSON key {@code error} -> field {@code error}
 */
public final class TableRequest implements JsonModel {
  public String id;
  public String kind;
  public String status;
  public Map<String, Object> result;
  public TableRequestError error;

  public static TableRequest fromJson(Object o) {
    if (o == null) return null;
    Map<String, Object> m = ModelSupport.obj(o);
    var r = new TableRequest();
    r.id = ModelSupport.str(m.get("id"));
    r.kind = ModelSupport.str(m.get("kind"));
    r.status = ModelSupport.str(m.get("status"));
    // Each result value is passed through ModelSupport.any rather than a model's fromJson, so no
    // key inside result is checked or typed here.
    r.result = ModelSupport.map(m.get("result"), x -> ModelSupport.any(x));
    r.error = TableRequestError.fromJson(m.get("error"));
    return r;
  }

  @Override
  public Map<String, Object> toJson() {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("id", id);
    m.put("kind", kind);
    m.put("status", status);
    // The result is written as the very map held by the field, with no copy or conversion, while
    // error goes through ModelSupport.toJson.
    m.put("result", result);
    m.put("error", ModelSupport.toJson(error));
    return m;
  }
}
