/*
 * Maps a reservation record between a decoded JSON map and typed public fields covering timing,
 * tables, guest, deposit, notes, status, and bookkeeping values such as version and timestamps.
 * Nested guest and deposit objects go through ReservationGuest and ReservationDeposit, and table
 * ids and tags are string lists. Timestamps stay as strings with no parsing here. toJson writes
 * every key back in the order fromJson reads it.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Reservation implements JsonModel {
  public String id;
  public String uuid;
  public String restaurantId;
  public String kind;
  public String status;
  public String source;
  public Long partySize;
  public String startsAt;
  public String endsAt;
  public String blockedUntil;
  public List<String> tableIds;
  public String serviceId;
  public String employeeId;
  public Boolean employeeAny;
  public String resourceId;
  public ReservationGuest guest;
  public String noteGuest;
  public String noteInternal;
  public List<String> tags;
  public ReservationDeposit deposit;
  public String confirmDueAt;
  public String tabId;
  public String cancelReason;
  public Long version;
  public String createdAt;
  public String updatedAt;

  /**
   * Returns null for null input. Otherwise all twenty-six keys are read, with party_size and
   * version converted through ModelSupport.lng and employee_any through ModelSupport.bool.
   */
  public static Reservation fromJson(final Object v) {
    if (v == null) return null;
    final var m = ModelSupport.obj(v);
    final var r = new Reservation();
    r.id = ModelSupport.str(m.get("id"));
    r.uuid = ModelSupport.str(m.get("uuid"));
    r.restaurantId = ModelSupport.str(m.get("restaurant_id"));
    r.kind = ModelSupport.str(m.get("kind"));
    r.status = ModelSupport.str(m.get("status"));
    r.source = ModelSupport.str(m.get("source"));
    r.partySize = ModelSupport.lng(m.get("party_size"));
    r.startsAt = ModelSupport.str(m.get("starts_at"));
    r.endsAt = ModelSupport.str(m.get("ends_at"));
    r.blockedUntil = ModelSupport.str(m.get("blocked_until"));
    // Each table id element is converted with ModelSupport.str, the same converter used for single
    // string fields.
    r.tableIds = ModelSupport.list(m.get("table_ids"), ModelSupport::str);
    r.serviceId = ModelSupport.str(m.get("service_id"));
    r.employeeId = ModelSupport.str(m.get("employee_id"));
    r.employeeAny = ModelSupport.bool(m.get("employee_any"));
    r.resourceId = ModelSupport.str(m.get("resource_id"));
    r.guest = ReservationGuest.fromJson(m.get("guest"));
    r.noteGuest = ModelSupport.str(m.get("note_guest"));
    r.noteInternal = ModelSupport.str(m.get("note_internal"));
    r.tags = ModelSupport.list(m.get("tags"), ModelSupport::str);
    r.deposit = ReservationDeposit.fromJson(m.get("deposit"));
    r.confirmDueAt = ModelSupport.str(m.get("confirm_due_at"));
    r.tabId = ModelSupport.str(m.get("tab_id"));
    r.cancelReason = ModelSupport.str(m.get("cancel_reason"));
    r.version = ModelSupport.lng(m.get("version"));
    r.createdAt = ModelSupport.str(m.get("created_at"));
    r.updatedAt = ModelSupport.str(m.get("updated_at"));
    return r;
  }

  /**
   * Every key is written even when its field is null, so scalar fields left unset appear as null
   * entries rather than being omitted.
   */
  @Override public Map<String, Object> toJson() {
    final Map<String, Object> m = new LinkedHashMap<>();
    m.put("id", this.id);
    m.put("uuid", this.uuid);
    m.put("restaurant_id", this.restaurantId);
    m.put("kind", this.kind);
    m.put("status", this.status);
    m.put("source", this.source);
    m.put("party_size", this.partySize);
    m.put("starts_at", this.startsAt);
    m.put("ends_at", this.endsAt);
    m.put("blocked_until", this.blockedUntil);
    // table_ids and tags hold strings, which need no conversion, so the lists are put in directly
    // rather than through ModelSupport.toJson like guest and deposit.
    m.put("table_ids", this.tableIds);
    m.put("service_id", this.serviceId);
    m.put("employee_id", this.employeeId);
    m.put("employee_any", this.employeeAny);
    m.put("resource_id", this.resourceId);
    m.put("guest", ModelSupport.toJson(this.guest));
    m.put("note_guest", this.noteGuest);
    m.put("note_internal", this.noteInternal);
    m.put("tags", this.tags);
    m.put("deposit", ModelSupport.toJson(this.deposit));
    m.put("confirm_due_at", this.confirmDueAt);
    m.put("tab_id", this.tabId);
    m.put("cancel_reason", this.cancelReason);
    m.put("version", this.version);
    m.put("created_at", this.createdAt);
    m.put("updated_at", this.updatedAt);
    return m;
  }
}
