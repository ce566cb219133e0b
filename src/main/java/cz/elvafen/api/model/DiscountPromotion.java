/*
 * Reads and writes the promotion attached to a discount. Its id, name and code are each copied
 * between a string field and a JSON key of the same name, and Discount uses it for its "promotion"
 * key.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DiscountPromotion implements JsonModel {
  public String id;
  public String name;
  public String code;

  public DiscountPromotion() {}

  public static DiscountPromotion fromJson(Object value) {
    // Returns null for a null value, which is how a Discount keeps its promotion empty when none
    // is sent.
    if (value == null) return null;
    Map<String, Object> json = ModelSupport.obj(value);
    DiscountPromotion m = new DiscountPromotion();
    m.id = ModelSupport.str(json.get("id"));
    m.name = ModelSupport.str(json.get("name"));
    m.code = ModelSupport.str(json.get("code"));
    return m;
  }

  @Override
  public Map<String, Object> toJson() {
    Map<String, Object> json = new LinkedHashMap<>();
    json.put("id", this.id);
    json.put("name", this.name);
    json.put("code", this.code);
    return json;
  }
}
