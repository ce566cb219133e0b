/*
 * Reads and writes the set of feature switches for a device, one boxed Boolean per snake_case key,
 * for example "multiple_cash_registers" to multipleCashRegisters. fromJson and toJson list the
 * keys in the same order, so a new flag must be added to the field list and to both methods.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each field is a Boolean rather than a boolean, so an entry can be null as well as true or false,
 * and callers must handle that before unboxing.
 */
public final class DeviceSettingsFeatures implements JsonModel {
  public Boolean kitchen;
  public Boolean multipleCashRegisters;
  public Boolean multipleKitchenDevices;
  public Boolean otherDevices;
  public Boolean attendance;
  public Boolean reservations;
  public Boolean lodging;
  public Boolean dailyMenu;
  public Boolean tableMap;
  public Boolean customerDatabase;

  public DeviceSettingsFeatures() {}

  public static DeviceSettingsFeatures fromJson(Object value) {
    if (value == null) return null;
    Map<String, Object> json = ModelSupport.obj(value);
    DeviceSettingsFeatures m = new DeviceSettingsFeatures();
    m.kitchen = ModelSupport.bool(json.get("kitchen"));
    m.multipleCashRegisters = ModelSupport.bool(json.get("multiple_cash_registers"));
    m.multipleKitchenDevices = ModelSupport.bool(json.get("multiple_kitchen_devices"));
    m.otherDevices = ModelSupport.bool(json.get("other_devices"));
    m.attendance = ModelSupport.bool(json.get("attendance"));
    m.reservations = ModelSupport.bool(json.get("reservations"));
    m.lodging = ModelSupport.bool(json.get("lodging"));
    m.dailyMenu = ModelSupport.bool(json.get("daily_menu"));
    m.tableMap = ModelSupport.bool(json.get("table_map"));
    m.customerDatabase = ModelSupport.bool(json.get("customer_database"));
    return m;
  }

  @Override
  public Map<String, Object> toJson() {
    // All ten keys are always written, null values included, so the output map always holds every
    // feature key.
    Map<String, Object> json = new LinkedHashMap<>();
    json.put("kitchen", this.kitchen);
    json.put("multiple_cash_registers", this.multipleCashRegisters);
    json.put("multiple_kitchen_devices", this.multipleKitchenDevices);
    json.put("other_devices", this.otherDevices);
    json.put("attendance", this.attendance);
    json.put("reservations", this.reservations);
    json.put("lodging", this.lodging);
    json.put("daily_menu", this.dailyMenu);
    json.put("table_map", this.tableMap);
    json.put("customer_database", this.customerDatabase);
    return json;
  }
}
