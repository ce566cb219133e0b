/*
 * Holds one directory customer: identity and contact strings, a registered flag and two counters,
 * points and orders. The counters are read as longs through ModelSupport.lng and written back
 * unchanged.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** A customer in the directory. */
public final class DirectoryCustomer implements JsonModel {
  public String id;
  public String name;
  public String phone;
  public Boolean registered;
  /**
   * Boxed Long, so points and orders can be null as well as a number, and callers must check
   * before unboxing.
   */
  public Long points;
  public Long orders;

  public DirectoryCustomer() {}

  public static DirectoryCustomer fromJson(Object value) {
    if (value == null) return null;
    Map<String, Object> json = ModelSupport.obj(value);
    DirectoryCustomer m = new DirectoryCustomer();
    m.id = ModelSupport.str(json.get("id"));
    m.name = ModelSupport.str(json.get("name"));
    m.phone = ModelSupport.str(json.get("phone"));
    m.registered = ModelSupport.bool(json.get("registered"));
    m.points = ModelSupport.lng(json.get("points"));
    m.orders = ModelSupport.lng(json.get("orders"));
    return m;
  }

  @Override
  public Map<String, Object> toJson() {
    // Each key is written even when null, in the same order that fromJson reads them.
    Map<String, Object> json = new LinkedHashMap<>();
    json.put("id", this.id);
    json.put("name", this.name);
    json.put("phone", this.phone);
    json.put("registered", this.registered);
    json.put("points", this.points);
    json.put("orders", this.orders);
    return json;
  }
}
