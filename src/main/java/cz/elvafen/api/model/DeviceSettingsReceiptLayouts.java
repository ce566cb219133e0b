/*
 * Holds the receipt and takeaway layouts as untyped values passed through ModelSupport.any, so
 * their inner structure is not modelled in this class.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Receipt layouts */
public final class DeviceSettingsReceiptLayouts implements JsonModel {
  public Object receipt;
  public Object takeaway;

  public DeviceSettingsReceiptLayouts() {}

  public static DeviceSettingsReceiptLayouts fromJson(Object value) {
    if (value == null) return null;
    Map<String, Object> json = ModelSupport.obj(value);
    DeviceSettingsReceiptLayouts m = new DeviceSettingsReceiptLayouts();
    m.receipt = ModelSupport.any(json.get("receipt"));
    m.takeaway = ModelSupport.any(json.get("takeaway"));
    return m;
  }

  @Override
  public Map<String, Object> toJson() {
    Map<String, Object> json = new LinkedHashMap<>();
    // The layouts are put back as stored objects, with no ModelSupport.toJson pass, so toJson
    // returns whatever fromJson kept for them.
    json.put("receipt", this.receipt);
    json.put("takeaway", this.takeaway);
    return json;
  }
}
