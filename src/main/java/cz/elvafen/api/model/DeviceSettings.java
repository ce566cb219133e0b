/*
 * Maps the device-settings JSON object to a tree of typed models and back. fromJson reads each
 * snake_case key from the parsed map and passes it to the matching nested model's fromJson or to a
 * ModelSupport converter. toJson walks the same fields in the same order to rebuild a map. Nested
 * objects and lists are serialised through ModelSupport.toJson, while the plain string paidUntil
 * is put as is.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Device settings. */
public final class DeviceSettings implements JsonModel {
  /**
   * Null when the "restaurant" key is missing or null, because DeviceSettingsRestaurant.fromJson
   * returns null for a null value; the other nested sections with parsers in this package behave
   * the same way.
   */
  public DeviceSettingsRestaurant restaurant;
  public DeviceSettingsCompany company;
  public DeviceSettingsReceiptLayouts receiptLayouts;
  public List<DeviceSettingsPredefinedNote> predefinedNotes;
  /**
   * printers and kitchenStations share the ProductionDevice type and parser, and only their JSON
   * keys, "printers" and "kitchen_stations", tell them apart.
   */
  public List<ProductionDevice> printers;
  public List<ProductionDevice> kitchenStations;
  public List<Room> rooms;
  public DeviceSettingsKitchen kitchen;
  public DeviceSettingsEet eet;
  public DeviceSettingsFeatures features;
  public String paidUntil;
  public TableOrderingSettings tableOrdering;
  public DeviceSettingsPos pos;

  public DeviceSettings() {}

  /**
   * Returns null for a null value, so a missing settings object stays absent rather than becoming
   * an empty model. Map.get on a missing key also yields null, and each nested parser then
   * receives that null.
   */
  public static DeviceSettings fromJson(Object value) {
    if (value == null) return null;
    Map<String, Object> json = ModelSupport.obj(value);
    DeviceSettings m = new DeviceSettings();
    m.restaurant = DeviceSettingsRestaurant.fromJson(json.get("restaurant"));
    m.company = DeviceSettingsCompany.fromJson(json.get("company"));
    m.receiptLayouts = DeviceSettingsReceiptLayouts.fromJson(json.get("receipt_layouts"));
    m.predefinedNotes = ModelSupport.list(json.get("predefined_notes"), v -> DeviceSettingsPredefinedNote.fromJson(v));
    m.printers = ModelSupport.list(json.get("printers"), v -> ProductionDevice.fromJson(v));
    m.kitchenStations = ModelSupport.list(json.get("kitchen_stations"), v -> ProductionDevice.fromJson(v));
    m.rooms = ModelSupport.list(json.get("rooms"), v -> Room.fromJson(v));
    m.kitchen = DeviceSettingsKitchen.fromJson(json.get("kitchen"));
    m.eet = DeviceSettingsEet.fromJson(json.get("eet"));
    m.features = DeviceSettingsFeatures.fromJson(json.get("features"));
    // paidUntil is kept as the raw string from "paid_until"; nothing here parses it as a date.
    m.paidUntil = ModelSupport.str(json.get("paid_until"));
    m.tableOrdering = TableOrderingSettings.fromJson(json.get("table_ordering"));
    m.pos = DeviceSettingsPos.fromJson(json.get("pos"));
    return m;
  }

  @Override
  public Map<String, Object> toJson() {
    // LinkedHashMap keeps insertion order, so keys are emitted in the order fromJson reads them,
    // and every key is written even when its field is null.
    Map<String, Object> json = new LinkedHashMap<>();
    json.put("restaurant", ModelSupport.toJson(this.restaurant));
    json.put("company", ModelSupport.toJson(this.company));
    json.put("receipt_layouts", ModelSupport.toJson(this.receiptLayouts));
    json.put("predefined_notes", ModelSupport.toJson(this.predefinedNotes));
    json.put("printers", ModelSupport.toJson(this.printers));
    json.put("kitchen_stations", ModelSupport.toJson(this.kitchenStations));
    json.put("rooms", ModelSupport.toJson(this.rooms));
    json.put("kitchen", ModelSupport.toJson(this.kitchen));
    json.put("eet", ModelSupport.toJson(this.eet));
    json.put("features", ModelSupport.toJson(this.features));
    json.put("paid_until", this.paidUntil);
    json.put("table_ordering", ModelSupport.toJson(this.tableOrdering));
    json.put("pos", ModelSupport.toJson(this.pos));
    return json;
  }
}
