/*
 * Carries a change to the payments of the receipt named by id: a replacement list of
 * ReceiptPaymentInput entries, an optional reason and an optional manager credential. It is
 * converted to and from a decoded JSON map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReceiptPaymentChange implements JsonModel {
  public String id;
  public List<ReceiptPaymentInput> payments;
  public String reason;
  public StaffCredential managerCredential;

  public static ReceiptPaymentChange fromJson(final Object v) {
    if (v == null) return null;
    final var m = ModelSupport.obj(v);
    final var r = new ReceiptPaymentChange();
    r.id = ModelSupport.str(m.get("id"));
    r.payments = ModelSupport.list(m.get("payments"), ReceiptPaymentInput::fromJson);
    r.reason = ModelSupport.str(m.get("reason"));
    r.managerCredential = StaffCredential.fromJson(m.get("manager_credential"));
    return r;
  }

  /**
   * id and payments are always written. reason and manager_credential are left out of the map
   * entirely when null, so the serialized body includes them only when set.
   */
  @Override public Map<String, Object> toJson() {
    final Map<String, Object> m = new LinkedHashMap<>();
    m.put("id", this.id);
    m.put("payments", ModelSupport.toJson(this.payments));
    if (this.reason != null) m.put("reason", this.reason);
    if (this.managerCredential != null) m.put("manager_credential", ModelSupport.toJson(this.managerCredential));
    return m;
  }
}
