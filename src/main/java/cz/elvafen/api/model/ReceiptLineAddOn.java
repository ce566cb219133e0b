/*
 * Converts one add-on of a receipt line between a decoded JSON map and four typed fields, reading
 * and writing the same snake_case keys. ReceiptLine.fromJson parses each element of its add_ons
 * list through fromJson here.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ReceiptLineAddOn implements JsonModel {
  public String productId;
  public String name;
  public Money unitPrice;
  public String vatRate;

  public static ReceiptLineAddOn fromJson(final Object v) {
    if (v == null) return null;
    final var m = ModelSupport.obj(v);
    final var r = new ReceiptLineAddOn();
    r.productId = ModelSupport.str(m.get("product_id"));
    r.name = ModelSupport.str(m.get("name"));
    r.unitPrice = Money.fromJson(m.get("unit_price"));
    r.vatRate = ModelSupport.str(m.get("vat_rate"));
    return r;
  }

  /**
   * All four keys are always written, null or not, in a fixed order kept by the LinkedHashMap.
   */
  @Override public Map<String, Object> toJson() {
    final Map<String, Object> m = new LinkedHashMap<>();
    m.put("product_id", this.productId);
    m.put("name", this.name);
    m.put("unit_price", ModelSupport.toJson(this.unitPrice));
    m.put("vat_rate", this.vatRate);
    return m;
  }
}
