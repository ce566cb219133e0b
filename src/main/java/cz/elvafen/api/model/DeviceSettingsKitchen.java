/*
 * Maps the kitchen section of device settings between JSON and fields: a portion mode string, two
 * Boolean switches and the id of another restaurant, each under its own snake_case key.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Kitchen */
public final class DeviceSettingsKitchen implements JsonModel {
  /**
   * portionMode is a free string, and this class defines no set of allowed values for it.
   */
  public String portionMode;
  public Boolean extraTicket;
  public String redirectRestaurantId;
  public Boolean readySms;

  public DeviceSettingsKitchen() {}

  public static DeviceSettingsKitchen fromJson(Object value) {
    if (value == null) return null;
    Map<String, Object> json = ModelSupport.obj(value);
    DeviceSettingsKitchen m = new DeviceSettingsKitchen();
    m.portionMode = ModelSupport.str(json.get("portion_mode"));
    m.extraTicket = ModelSupport.bool(json.get("extra_ticket"));
    m.redirectRestaurantId = ModelSupport.str(json.get("redirect_restaurant_id"));
    m.readySms = ModelSupport.bool(json.get("ready_sms"));
    return m;
  }

  @Override
  public Map<String, Object> toJson() {
    // Every key is written even when null, in the same order that fromJson reads them.
    Map<String, Object> json = new LinkedHashMap<>();
    json.put("portion_mode", this.portionMode);
    json.put("extra_ticket", this.extraTicket);
    json.put("redirect_restaurant_id", this.redirectRestaurantId);
    json.put("ready_sms", this.readySms);
    return json;
  }
}
