/*
 * Maps the POS section of device settings to fields and back. The nested calculator is parsed by
 * PosCalculator.fromJson and written by ModelSupport.toJson, while the other two values are copied
 * directly.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** POS */
public final class DeviceSettingsPos implements JsonModel {
  /**
   * receiptCancelBy is kept as the raw string, and no allowed values are checked here.
   */
  public String receiptCancelBy;
  public Boolean takeawayOnly;
  public PosCalculator calculator;

  public DeviceSettingsPos() {}

  public static DeviceSettingsPos fromJson(Object value) {
    if (value == null) return null;
    Map<String, Object> json = ModelSupport.obj(value);
    DeviceSettingsPos m = new DeviceSettingsPos();
    m.receiptCancelBy = ModelSupport.str(json.get("receipt_cancel_by"));
    m.takeawayOnly = ModelSupport.bool(json.get("takeaway_only"));
    m.calculator = PosCalculator.fromJson(json.get("calculator"));
    return m;
  }

  @Override
  public Map<String, Object> toJson() {
    Map<String, Object> json = new LinkedHashMap<>();
    json.put("receipt_cancel_by", this.receiptCancelBy);
    json.put("takeaway_only", this.takeawayOnly);
    json.put("calculator", ModelSupport.toJson(this.calculator));
    return json;
  }
}
