/*
 * Answers the creation of a session with a token, its expiry time kept as a string, and the
 * initial TableSession, which is read through TableSession.fromJson and written through
 * ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Odpověď na vytvoření relace: token + počáteční stav.
 *
 *  - JSON key {@code token} -> field {@code token}
 *  - JSON key {@code expires_at} -> field {@code expiresAt}
 *  - JSON key {@code session} -> field {@code session}
 */
public final class TableSessionCreated implements JsonModel {
  public String token;
  public String expiresAt;
  public TableSession session;

  public static TableSessionCreated fromJson(Object o) {
    if (o == null) return null;
    Map<String, Object> m = ModelSupport.obj(o);
    var r = new TableSessionCreated();
    r.token = ModelSupport.str(m.get("token"));
    r.expiresAt = ModelSupport.str(m.get("expires_at"));
    // A response without a session key leaves session null, because TableSession.fromJson returns
    // null for a null input.
    r.session = TableSession.fromJson(m.get("session"));
    return r;
  }

  @Override
  public Map<String, Object> toJson() {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("token", token);
    m.put("expires_at", expiresAt);
    m.put("session", ModelSupport.toJson(session));
    return m;
  }
}
