/*
 * Converts one directory address, an id, street, city and a geographic point that may be null,
 * between a JSON map and fields. The point is the only nested value and goes through
 * GeoPoint.fromJson and ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** An address in the directory. */
public final class DirectoryAddress implements JsonModel {
  public String id;
  public String street;
  public String city;
  public GeoPoint location;

  public DirectoryAddress() {}

  public static DirectoryAddress fromJson(Object value) {
    if (value == null) return null;
    Map<String, Object> json = ModelSupport.obj(value);
    DirectoryAddress m = new DirectoryAddress();
    m.id = ModelSupport.str(json.get("id"));
    m.street = ModelSupport.str(json.get("street"));
    m.city = ModelSupport.str(json.get("city"));
    m.location = GeoPoint.fromJson(json.get("location"));
    return m;
  }

  @Override
  public Map<String, Object> toJson() {
    // All four keys are written in the order fromJson reads them, including any that are null.
    Map<String, Object> json = new LinkedHashMap<>();
    json.put("id", this.id);
    json.put("street", this.street);
    json.put("city", this.city);
    json.put("location", ModelSupport.toJson(this.location));
    return json;
  }
}
