/*
 * Records one action tied to a ticket: id, ticketId, kind, scope and name strings, an item count,
 * an undone flag, a creation timestamp string and an EmployeeRef. fromJson reads each key once,
 * and toJson writes the same keys back in declaration order. Only the employee is delegated to a
 * nested model.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ProductionAction implements JsonModel {
    public String id;
    public String ticketId;
    public String kind;
    public String scope;
    public String name;
    public Long itemCount;
    /**
     * undone is only a stored flag; nothing in this class changes it or reacts to it.
     */
    public Boolean undone;
    public String createdAt;
    public EmployeeRef employee;

    @SuppressWarnings("unchecked")
    public static ProductionAction fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        ProductionAction m = new ProductionAction();
        m.id = ModelSupport.str(o.get("id"));
        m.ticketId = ModelSupport.str(o.get("ticket_id"));
        m.kind = ModelSupport.str(o.get("kind"));
        m.scope = ModelSupport.str(o.get("scope"));
        m.name = ModelSupport.str(o.get("name"));
        m.itemCount = ModelSupport.lng(o.get("item_count"));
        m.undone = ModelSupport.bool(o.get("undone"));
        // createdAt stays a String as received; no timestamp parsing or format check happens here.
        m.createdAt = ModelSupport.str(o.get("created_at"));
        m.employee = EmployeeRef.fromJson(o.get("employee"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("ticket_id", ticketId);
        o.put("kind", kind);
        o.put("scope", scope);
        o.put("name", name);
        o.put("item_count", itemCount);
        o.put("undone", undone);
        o.put("created_at", createdAt);
        o.put("employee", ModelSupport.toJson(employee));
        return o;
    }
}
