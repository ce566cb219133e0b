/*
 * Pairs a catalog unit price with a charged unit price for one line's product or add-on product,
 * plus a reason string, and converts them to and from a decoded JSON map. ReceiptPreview parses
 * its price_differences list through fromJson here.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ReceiptPriceDifference implements JsonModel {
  public String lineId;
  public String productId;
  public String addOnProductId;
  public Money catalogUnitPrice;
  public Money chargedUnitPrice;
  public String reason;

  public static ReceiptPriceDifference fromJson(final Object v) {
    if (v == null) return null;
    final var m = ModelSupport.obj(v);
    final var r = new ReceiptPriceDifference();
    r.lineId = ModelSupport.str(m.get("line_id"));
    r.productId = ModelSupport.str(m.get("product_id"));
    r.addOnProductId = ModelSupport.str(m.get("add_on_product_id"));
    r.catalogUnitPrice = Money.fromJson(m.get("catalog_unit_price"));
    r.chargedUnitPrice = Money.fromJson(m.get("charged_unit_price"));
    r.reason = ModelSupport.str(m.get("reason"));
    return r;
  }

  /**
   * Every key is written, including add_on_product_id when its field is null, so the output always
   * holds all six keys in this order.
   */
  @Override public Map<String, Object> toJson() {
    final Map<String, Object> m = new LinkedHashMap<>();
    m.put("line_id", this.lineId);
    m.put("product_id", this.productId);
    m.put("add_on_product_id", this.addOnProductId);
    m.put("catalog_unit_price", ModelSupport.toJson(this.catalogUnitPrice));
    m.put("charged_unit_price", ModelSupport.toJson(this.chargedUnitPrice));
    m.put("reason", this.reason);
    return m;
  }
}
