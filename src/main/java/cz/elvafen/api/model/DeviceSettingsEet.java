/*
 * Holds the EET part of device settings: an enabled flag, a premises id and a certificate expiry
 * kept as a raw string, each copied to and from its JSON key one to one.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** EET */
public final class DeviceSettingsEet implements JsonModel {
  public Boolean enabled;
  public String premisesId;
  /**
   * Kept as the string read from "certificate_valid_to"; nothing here parses it as a date, so any
   * comparison must parse it first.
   */
  public String certificateValidTo;

  public DeviceSettingsEet() {}

  public static DeviceSettingsEet fromJson(Object value) {
    if (value == null) return null;
    Map<String, Object> json = ModelSupport.obj(value);
    DeviceSettingsEet m = new DeviceSettingsEet();
    m.enabled = ModelSupport.bool(json.get("enabled"));
    m.premisesId = ModelSupport.str(json.get("premises_id"));
    m.certificateValidTo = ModelSupport.str(json.get("certificate_valid_to"));
    return m;
  }

  @Override
  public Map<String, Object> toJson() {
    Map<String, Object> json = new LinkedHashMap<>();
    json.put("enabled", this.enabled);
    json.put("premises_id", this.premisesId);
    json.put("certificate_valid_to", this.certificateValidTo);
    return json;
  }
}
