/*
 * Maps one receipt line between a decoded JSON map and typed public fields. fromJson reads each
 * snake_case key into its camelCase field: prices go through Money, add-ons through
 * ReceiptLineAddOn, and scalars through ModelSupport helpers. toJson writes the same keys back in
 * the same order. Both directions depend only on this key list, so adding a field means changing
 * the field, fromJson and toJson together.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReceiptLine implements JsonModel {
  public String id;
  public String type;
  public String productId;
  public String name;
  public String variant;
  public Double quantity;
  public Money unitPrice;
  public Money catalogUnitPrice;
  public String priceSource;
  public Boolean atEmployeePrice;
  public Money packagingUnitPrice;
  public String vatRate;
  public List<ReceiptLineAddOn> addOns;
  public String note;
  public Long course;
  public Money total;
  public String voucherCode;

  /**
   * Returns null for null input, so an absent nested line stays null rather than becoming an empty
   * object. Otherwise every field is read, and a key the map lacks reaches its converter as null
   * because Map.get returns null for absent keys.
   */
  public static ReceiptLine fromJson(final Object v) {
    if (v == null) return null;
    final var m = ModelSupport.obj(v);
    final var r = new ReceiptLine();
    r.id = ModelSupport.str(m.get("id"));
    r.type = ModelSupport.str(m.get("type"));
    r.productId = ModelSupport.str(m.get("product_id"));
    r.name = ModelSupport.str(m.get("name"));
    r.variant = ModelSupport.str(m.get("variant"));
    r.quantity = ModelSupport.dbl(m.get("quantity"));
    r.unitPrice = Money.fromJson(m.get("unit_price"));
    r.catalogUnitPrice = Money.fromJson(m.get("catalog_unit_price"));
    r.priceSource = ModelSupport.str(m.get("price_source"));
    r.atEmployeePrice = ModelSupport.bool(m.get("at_employee_price"));
    r.packagingUnitPrice = Money.fromJson(m.get("packaging_unit_price"));
    r.vatRate = ModelSupport.str(m.get("vat_rate"));
    r.addOns = ModelSupport.list(m.get("add_ons"), ReceiptLineAddOn::fromJson);
    r.note = ModelSupport.str(m.get("note"));
    r.course = ModelSupport.lng(m.get("course"));
    r.total = Money.fromJson(m.get("total"));
    r.voucherCode = ModelSupport.str(m.get("voucher_code"));
    return r;
  }

  /**
   * Every key is written even when its field is null, and the LinkedHashMap keeps insertion order,
   * so output keys follow the order of these puts. Scalars go in directly, while Money and list
   * fields pass through ModelSupport.toJson.
   */
  @Override public Map<String, Object> toJson() {
    final Map<String, Object> m = new LinkedHashMap<>();
    m.put("id", this.id);
    m.put("type", this.type);
    m.put("product_id", this.productId);
    m.put("name", this.name);
    m.put("variant", this.variant);
    m.put("quantity", this.quantity);
    m.put("unit_price", ModelSupport.toJson(this.unitPrice));
    m.put("catalog_unit_price", ModelSupport.toJson(this.catalogUnitPrice));
    m.put("price_source", this.priceSource);
    m.put("at_employee_price", this.atEmployeePrice);
    m.put("packaging_unit_price", ModelSupport.toJson(this.packagingUnitPrice));
    m.put("vat_rate", this.vatRate);
    m.put("add_ons", ModelSupport.toJson(this.addOns));
    m.put("note", this.note);
    m.put("course", this.course);
    m.put("total", ModelSupport.toJson(this.total));
    m.put("voucher_code", this.voucherCode);
    return m;
  }
}
