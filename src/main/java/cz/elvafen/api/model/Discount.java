/*
 * Models one discount: a type, a name, a Money amount, a VAT breakdown list, a promotion that may
 * be null, and a target given by appliesTo and lineId. fromJson builds the nested values through
 * the Money, VatBreakdown and DiscountPromotion parsers, and toJson writes them back through
 * ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A discount. */
public final class Discount implements JsonModel {
  public String type;
  public String name;
  public Money amount;
  public List<VatBreakdown> vat;
  public DiscountPromotion promotion;
  /**
   * appliesTo and lineId are independent strings, and nothing here requires lineId to be set for
   * any value of appliesTo.
   */
  public String appliesTo;
  public String lineId;

  public Discount() {}

  public static Discount fromJson(Object value) {
    if (value == null) return null;
    Map<String, Object> json = ModelSupport.obj(value);
    Discount m = new Discount();
    m.type = ModelSupport.str(json.get("type"));
    m.name = ModelSupport.str(json.get("name"));
    m.amount = Money.fromJson(json.get("amount"));
    // Each list element is parsed by VatBreakdown.fromJson through ModelSupport.list.
    m.vat = ModelSupport.list(json.get("vat"), v -> VatBreakdown.fromJson(v));
    // promotion is null when the "promotion" key is missing or null, since
    // DiscountPromotion.fromJson returns null for null input.
    m.promotion = DiscountPromotion.fromJson(json.get("promotion"));
    m.appliesTo = ModelSupport.str(json.get("applies_to"));
    m.lineId = ModelSupport.str(json.get("line_id"));
    return m;
  }

  @Override
  public Map<String, Object> toJson() {
    Map<String, Object> json = new LinkedHashMap<>();
    json.put("type", this.type);
    json.put("name", this.name);
    json.put("amount", ModelSupport.toJson(this.amount));
    json.put("vat", ModelSupport.toJson(this.vat));
    json.put("promotion", ModelSupport.toJson(this.promotion));
    json.put("applies_to", this.appliesTo);
    json.put("line_id", this.lineId);
    return json;
  }
}
