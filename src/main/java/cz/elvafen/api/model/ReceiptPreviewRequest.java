/*
 * Carries the request for a receipt preview: items to price, optional discounts, and optional
 * context such as issued_at, offline, order_type and a manager credential. It is converted to and
 * from a decoded JSON map, with ReceiptItemInput and ReceiptDiscountInput handling the list
 * elements.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReceiptPreviewRequest implements JsonModel {
  public String issuedAt;
  public Boolean offline;
  public String orderType;
  public StaffCredential managerCredential;
  public List<ReceiptItemInput> items;
  public List<ReceiptDiscountInput> discounts;

  public static ReceiptPreviewRequest fromJson(final Object v) {
    if (v == null) return null;
    final var m = ModelSupport.obj(v);
    final var r = new ReceiptPreviewRequest();
    r.issuedAt = ModelSupport.str(m.get("issued_at"));
    r.offline = ModelSupport.bool(m.get("offline"));
    r.orderType = ModelSupport.str(m.get("order_type"));
    r.managerCredential = StaffCredential.fromJson(m.get("manager_credential"));
    r.items = ModelSupport.list(m.get("items"), ReceiptItemInput::fromJson);
    r.discounts = ModelSupport.list(m.get("discounts"), ReceiptDiscountInput::fromJson);
    return r;
  }

  /**
   * items is the only key always written. Each other key appears only when its field is non-null,
   * so a request with just items set serializes to a one-key map holding the converted items list.
   */
  @Override public Map<String, Object> toJson() {
    final Map<String, Object> m = new LinkedHashMap<>();
    if (this.issuedAt != null) m.put("issued_at", this.issuedAt);
    if (this.offline != null) m.put("offline", this.offline);
    if (this.orderType != null) m.put("order_type", this.orderType);
    if (this.managerCredential != null) m.put("manager_credential", ModelSupport.toJson(this.managerCredential));
    m.put("items", ModelSupport.toJson(this.items));
    if (this.discounts != null) m.put("discounts", ModelSupport.toJson(this.discounts));
    return m;
  }
}
