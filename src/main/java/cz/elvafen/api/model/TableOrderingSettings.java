/*
 * Holds the table-ordering settings: on and off switches, confirmation mode, empty-table handling,
 * join-code use, quantity, expiry and note-length limits, opening-hours handling, allowed category
 * ids and a Wi-Fi SSID. fromJson copies each key into its field, and toJson writes every key back
 * in the same order, whether or not it is null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Nastavení objednávání od stolu.
 *
 *  - JSON key {@code enabled} -> field {@code enabled}
 *  - JSON key {@code confirm_mode} -> field {@code confirmMode}
 *  - JSON key {@code empty_table} -> field {@code emptyTable}
 *  - JSON key {@code join_code_enabled} -> field {@code joinCodeEnabled}
 *  - JSON key {@code max_quantity} -> field {@code maxQuantity}
 *  - JSON key {@code expire_minutes} -> field {@code expireMinutes}
 *  - JSON key {@code respect_opening_hours} -> field {@code respectOpeningHours}
 *  - JSON key {@code category_ids} -> field {@code categoryIds}
 *  - JSON key {@code note_max_length} -> field {@code noteMaxLength}
 *  - JSON key {@code wifi_ssid} -> field {@code wifiSsid}
 */
public final class TableOrderingSettings implements JsonModel {
  public Boolean enabled;
  public String confirmMode;
  public String emptyTable;
  public Boolean joinCodeEnabled;
  public Long maxQuantity;
  public Long expireMinutes;
  public Boolean respectOpeningHours;
  public List<String> categoryIds;
  public Long noteMaxLength;
  public String wifiSsid;

  public static TableOrderingSettings fromJson(Object o) {
    if (o == null) return null;
    Map<String, Object> m = ModelSupport.obj(o);
    var r = new TableOrderingSettings();
    r.enabled = ModelSupport.bool(m.get("enabled"));
    r.confirmMode = ModelSupport.str(m.get("confirm_mode"));
    r.emptyTable = ModelSupport.str(m.get("empty_table"));
    r.joinCodeEnabled = ModelSupport.bool(m.get("join_code_enabled"));
    r.maxQuantity = ModelSupport.lng(m.get("max_quantity"));
    r.expireMinutes = ModelSupport.lng(m.get("expire_minutes"));
    r.respectOpeningHours = ModelSupport.bool(m.get("respect_opening_hours"));
    // Each category id goes through ModelSupport.str on its own, so the list holds the converted
    // strings rather than the raw JSON elements.
    r.categoryIds = ModelSupport.list(m.get("category_ids"), x -> ModelSupport.str(x));
    r.noteMaxLength = ModelSupport.lng(m.get("note_max_length"));
    r.wifiSsid = ModelSupport.str(m.get("wifi_ssid"));
    return r;
  }

  @Override
  public Map<String, Object> toJson() {
    // All ten keys are written unconditionally, so a partially filled settings object still
    // produces every key, with nulls for the unset ones.
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("enabled", enabled);
    m.put("confirm_mode", confirmMode);
    m.put("empty_table", emptyTable);
    m.put("join_code_enabled", joinCodeEnabled);
    m.put("max_quantity", maxQuantity);
    m.put("expire_minutes", expireMinutes);
    m.put("respect_opening_hours", respectOpeningHours);
    // The list is put directly rather than through ModelSupport.toJson, so the output map holds
    // the same list instance as the field, and changing one changes the other.
    m.put("category_ids", categoryIds);
    m.put("note_max_length", noteMaxLength);
    m.put("wifi_ssid", wifiSsid);
    return m;
  }
}
