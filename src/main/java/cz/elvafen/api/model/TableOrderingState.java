/*
 * Describes whether ordering from a table is possible right now. It carries enabled, paused and
 * can-order flags, a blocked reason, the confirmation mode and whether confirmation is needed. It
 * also carries the quantity limit, the note-length limit and the empty-table setting that
 * TableOrderingSettings carries too. The flags are separate fields, and nothing here derives
 * canOrder from enabled or paused. fromJson and toJson map each snake_case key to its camelCase
 * field one to one.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stav self-orderingu pro stůl.
 *
 *  - JSON key {@code enabled} -> field {@code enabled}
 *  - JSON key {@code paused} -> field {@code paused}
 *  - JSON key {@code can_order} -> field {@code canOrder}
 *  - JSON key {@code blocked_reason} -> field {@code blockedReason}
 *  - JSON key {@code confirm_mode} -> field {@code confirmMode}
 *  - JSON key {@code needs_confirmation} -> field {@code needsConfirmation}
 *  - JSON key {@code max_quantity} -> field {@code maxQuantity}
 *  - JSON key {@code note_max_length} -> field {@code noteMaxLength}
 *  - JSON key {@code empty_table} -> field {@code emptyTable}
 */
public final class TableOrderingState implements JsonModel {
  public Boolean enabled;
  public Boolean paused;
  public Boolean canOrder;
  public String blockedReason;
  public String confirmMode;
  public Boolean needsConfirmation;
  public Long maxQuantity;
  public Long noteMaxLength;
  public String emptyTable;

  public static TableOrderingState fromJson(Object o) {
    if (o == null) return null;
    Map<String, Object> m = ModelSupport.obj(o);
    var r = new TableOrderingState();
    r.enabled = ModelSupport.bool(m.get("enabled"));
    r.paused = ModelSupport.bool(m.get("paused"));
    r.canOrder = ModelSupport.bool(m.get("can_order"));
    r.blockedReason = ModelSupport.str(m.get("blocked_reason"));
    r.confirmMode = ModelSupport.str(m.get("confirm_mode"));
    r.needsConfirmation = ModelSupport.bool(m.get("needs_confirmation"));
    r.maxQuantity = ModelSupport.lng(m.get("max_quantity"));
    r.noteMaxLength = ModelSupport.lng(m.get("note_max_length"));
    r.emptyTable = ModelSupport.str(m.get("empty_table"));
    return r;
  }

  @Override
  public Map<String, Object> toJson() {
    // All nine keys are always written, so a null blocked_reason is sent as an explicit null
    // instead of being left out.
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("enabled", enabled);
    m.put("paused", paused);
    m.put("can_order", canOrder);
    m.put("blocked_reason", blockedReason);
    m.put("confirm_mode", confirmMode);
    m.put("needs_confirmation", needsConfirmation);
    m.put("max_quantity", maxQuantity);
    m.put("note_max_length", noteMaxLength);
    m.put("empty_table", emptyTable);
    return m;
  }
}
