/*
 * Maps the restaurant block of device settings: contact strings, a postal address, a geographic
 * point, and currency and timezone strings. fromJson hands address and location to
 * PostalAddress.fromJson and GeoPoint.fromJson, and toJson sends them back through
 * ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Restaurant — Provoz */
public final class DeviceSettingsRestaurant implements JsonModel {
  public String name;
  public String phone;
  public String website;
  public PostalAddress address;
  public GeoPoint location;
  /**
   * currency and timezone are stored as read, and nothing here checks them against any list of
   * codes or zone ids.
   */
  public String currency;
  public String timezone;

  public DeviceSettingsRestaurant() {}

  public static DeviceSettingsRestaurant fromJson(Object value) {
    if (value == null) return null;
    Map<String, Object> json = ModelSupport.obj(value);
    DeviceSettingsRestaurant m = new DeviceSettingsRestaurant();
    m.name = ModelSupport.str(json.get("name"));
    m.phone = ModelSupport.str(json.get("phone"));
    m.website = ModelSupport.str(json.get("website"));
    m.address = PostalAddress.fromJson(json.get("address"));
    m.location = GeoPoint.fromJson(json.get("location"));
    m.currency = ModelSupport.str(json.get("currency"));
    m.timezone = ModelSupport.str(json.get("timezone"));
    return m;
  }

  @Override
  public Map<String, Object> toJson() {
    // Keys come out in field order, and each one is present even when its value is null.
    Map<String, Object> json = new LinkedHashMap<>();
    json.put("name", this.name);
    json.put("phone", this.phone);
    json.put("website", this.website);
    json.put("address", ModelSupport.toJson(this.address));
    json.put("location", ModelSupport.toJson(this.location));
    json.put("currency", this.currency);
    json.put("timezone", this.timezone);
    return json;
  }
}
