/*
 * Converts the company block of device settings between a JSON map and typed fields. fromJson
 * reads snake_case keys such as "registration_number", and toJson writes the same keys back in the
 * same order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Company — Provozovatel */
public final class DeviceSettingsCompany implements JsonModel {
  public String name;
  public String registrationNumber;
  public String vatNumber;
  /**
   * Boxed Boolean, so the field can hold null as well as true and false, and callers must check it
   * before unboxing.
   */
  public Boolean vatPayer;
  public PostalAddress address;
  public String email;

  public DeviceSettingsCompany() {}

  public static DeviceSettingsCompany fromJson(Object value) {
    if (value == null) return null;
    Map<String, Object> json = ModelSupport.obj(value);
    DeviceSettingsCompany m = new DeviceSettingsCompany();
    m.name = ModelSupport.str(json.get("name"));
    m.registrationNumber = ModelSupport.str(json.get("registration_number"));
    m.vatNumber = ModelSupport.str(json.get("vat_number"));
    m.vatPayer = ModelSupport.bool(json.get("vat_payer"));
    m.address = PostalAddress.fromJson(json.get("address"));
    m.email = ModelSupport.str(json.get("email"));
    return m;
  }

  @Override
  public Map<String, Object> toJson() {
    Map<String, Object> json = new LinkedHashMap<>();
    json.put("name", this.name);
    json.put("registration_number", this.registrationNumber);
    json.put("vat_number", this.vatNumber);
    json.put("vat_payer", this.vatPayer);
    // The nested address goes through PostalAddress.fromJson on the way in and ModelSupport.toJson
    // on the way out, while the string and Boolean fields are put directly.
    json.put("address", ModelSupport.toJson(this.address));
    json.put("email", this.email);
    return json;
  }
}
