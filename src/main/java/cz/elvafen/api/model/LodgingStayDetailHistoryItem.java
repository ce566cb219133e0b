/*
 * Represents one entry of a stay's change history: when it happened, who made it (actor and an
 * employee id), the action, and the status before and after, all kept as strings.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Položka historie změn stay. */
public final class LodgingStayDetailHistoryItem implements JsonModel {
    public String at;
    public String actor;
    public String employeeId;
    public String action;
    public String fromStatus;
    public String toStatus;

    /**
     * Null input yields null. Timestamps and statuses are stored as raw strings and are not parsed
     * into dates or enum values here.
     */
    public static LodgingStayDetailHistoryItem fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingStayDetailHistoryItem m = new LodgingStayDetailHistoryItem();
        m.at = ModelSupport.str(o.get("at"));
        m.actor = ModelSupport.str(o.get("actor"));
        m.employeeId = ModelSupport.str(o.get("employee_id"));
        m.action = ModelSupport.str(o.get("action"));
        m.fromStatus = ModelSupport.str(o.get("from_status"));
        m.toStatus = ModelSupport.str(o.get("to_status"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // Every key is written in a fixed order starting with at, even when its field is null. An
        // entry with no employee still carries employee_id, as a null value.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("at", at);
        o.put("actor", actor);
        o.put("employee_id", employeeId);
        o.put("action", action);
        o.put("from_status", fromStatus);
        o.put("to_status", toStatus);
        return o;
  }
}
