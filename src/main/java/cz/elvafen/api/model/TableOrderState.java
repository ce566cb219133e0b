/*
 * Mirrors the state of one table order: the table, visit and device it came from, its status and
 * reason, its line items, note, total, and creation and decision times. fromJson reads each
 * snake_case key into the matching camelCase field. It builds nested lines through
 * TableOrderLineState.fromJson and the total through MoneyInput.fromJson. toJson writes the fields
 * back in a fixed order. Timestamps and version stay as read and are not parsed or compared here.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stav jedné objednávky od stolu.
 *
 *  - JSON key {@code id} -> field {@code id}
 *  - JSON key {@code table_id} -> field {@code tableId}
 *  - JSON key {@code visit_id} -> field {@code visitId}
 *  - JSON key {@code device_id} -> field {@code deviceId}
 *  - JSON key {@code device_nickname} -> field {@code deviceNickname}
 *  - JSON key {@code from_verified_device} -> field {@code fromVerifiedDevice}
 *  - JSON key {@code status} -> field {@code status}
 *  - JSON key {@code reason_code} -> field {@code reasonCode}
 *  - JSON key {@code reason} -> field {@code reason}
 *  - JSON key {@code lines} -> field {@code lines}
 *  - JSON key {@code note} -> field {@code note}
 *  - JSON key {@code total} -> field {@code total}
 *  - JSON key {@code created_at} -> field {@code createdAt}
 *  - JSON key {@code decided_at} -> field {@code decidedAt}
 *  - JSON key {@code version} -> field {@code version}
 */
public final class TableOrderState implements JsonModel {
  public String id;
  public String tableId;
  public String visitId;
  public String deviceId;
  public String deviceNickname;
  public Boolean fromVerifiedDevice;
  public String status;
  public String reasonCode;
  public String reason;
  public List<TableOrderLineState> lines;
  public String note;
  public MoneyInput total;
  public String createdAt;
  public String decidedAt;
  public Long version;

  /**
   * Returns null for a null input; a missing key passes null on to the ModelSupport converter,
   * since Map.get returns null for an absent key.
   */
  public static TableOrderState fromJson(Object o) {
    if (o == null) return null;
    Map<String, Object> m = ModelSupport.obj(o);
    var r = new TableOrderState();
    r.id = ModelSupport.str(m.get("id"));
    r.tableId = ModelSupport.str(m.get("table_id"));
    r.visitId = ModelSupport.str(m.get("visit_id"));
    r.deviceId = ModelSupport.str(m.get("device_id"));
    r.deviceNickname = ModelSupport.str(m.get("device_nickname"));
    r.fromVerifiedDevice = ModelSupport.bool(m.get("from_verified_device"));
    r.status = ModelSupport.str(m.get("status"));
    r.reasonCode = ModelSupport.str(m.get("reason_code"));
    r.reason = ModelSupport.str(m.get("reason"));
    r.lines = ModelSupport.list(m.get("lines"), x -> TableOrderLineState.fromJson(x));
    r.note = ModelSupport.str(m.get("note"));
    r.total = MoneyInput.fromJson(m.get("total"));
    r.createdAt = ModelSupport.str(m.get("created_at"));
    r.decidedAt = ModelSupport.str(m.get("decided_at"));
    r.version = ModelSupport.lng(m.get("version"));
    return r;
  }

  @Override
  public Map<String, Object> toJson() {
    // LinkedHashMap keeps insertion order, so the output keys follow the order of the puts below.
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("id", id);
    m.put("table_id", tableId);
    // Only visit_id, reason_code, reason, note and decided_at are skipped when null. Every other
    // key is written even when its field is null. So an undecided order serialises with no
    // decided_at key but with an explicit null for, say, an unset device_nickname.
    if (visitId != null) m.put("visit_id", visitId);
    m.put("device_id", deviceId);
    m.put("device_nickname", deviceNickname);
    m.put("from_verified_device", fromVerifiedDevice);
    m.put("status", status);
    if (reasonCode != null) m.put("reason_code", reasonCode);
    if (reason != null) m.put("reason", reason);
    m.put("lines", ModelSupport.toJson(lines));
    if (note != null) m.put("note", note);
    m.put("total", ModelSupport.toJson(total));
    m.put("created_at", createdAt);
    if (decidedAt != null) m.put("decided_at", decidedAt);
    // The version is written exactly as read through ModelSupport.lng; this class neither checks
    // nor increments it.
    m.put("version", version);
    return m;
  }
}
