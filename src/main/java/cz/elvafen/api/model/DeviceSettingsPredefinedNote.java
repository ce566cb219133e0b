/*
 * Reads and writes one predefined note, an id and its text, under the keys "id" and "text".
 * DeviceSettings builds its predefinedNotes list from these through ModelSupport.list.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DeviceSettingsPredefinedNote implements JsonModel {
  public String id;
  public String text;

  public DeviceSettingsPredefinedNote() {}

  public static DeviceSettingsPredefinedNote fromJson(Object value) {
    if (value == null) return null;
    Map<String, Object> json = ModelSupport.obj(value);
    DeviceSettingsPredefinedNote m = new DeviceSettingsPredefinedNote();
    m.id = ModelSupport.str(json.get("id"));
    m.text = ModelSupport.str(json.get("text"));
    return m;
  }

  @Override
  public Map<String, Object> toJson() {
    Map<String, Object> json = new LinkedHashMap<>();
    // Both keys are written even when null, so the output map always has exactly two entries.
    json.put("id", this.id);
    json.put("text", this.text);
    return json;
  }
}
