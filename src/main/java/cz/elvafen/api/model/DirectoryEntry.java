/*
 * Pairs a directory customer with a directory address. Each half is parsed by its own fromJson and
 * written back through ModelSupport.toJson under the keys "customer" and "address".
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DirectoryEntry implements JsonModel {
  public DirectoryCustomer customer;
  public DirectoryAddress address;

  public DirectoryEntry() {}

  public static DirectoryEntry fromJson(Object value) {
    if (value == null) return null;
    Map<String, Object> json = ModelSupport.obj(value);
    DirectoryEntry m = new DirectoryEntry();
    // Either half can be null on its own when its key is missing or null, because
    // DirectoryCustomer.fromJson and DirectoryAddress.fromJson both return null for null input.
    m.customer = DirectoryCustomer.fromJson(json.get("customer"));
    m.address = DirectoryAddress.fromJson(json.get("address"));
    return m;
  }

  @Override
  public Map<String, Object> toJson() {
    Map<String, Object> json = new LinkedHashMap<>();
    json.put("customer", ModelSupport.toJson(this.customer));
    json.put("address", ModelSupport.toJson(this.address));
    return json;
  }
}
