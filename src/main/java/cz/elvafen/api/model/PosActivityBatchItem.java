/*
 * Converts one POS activity entry between a JSON-style map and four string fields: id, employee
 * id, occurrence time and action. Every field is read with ModelSupport.str and written back
 * unchanged in the same order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** A single POS activity entry. */
public final class PosActivityBatchItem implements JsonModel {

    public String id;
    public String employeeId;
    /**
     * Kept as an unparsed string.
     */
    public String occurredAt;
    /**
     * A free string; the model does not restrict it to a set of values.
     */
    public String action;

    public PosActivityBatchItem() {
    }

    public static PosActivityBatchItem fromJson(Object _v) {
        if (_v == null) return null;
        Map<String, Object> _m = ModelSupport.obj(_v);
        PosActivityBatchItem _out = new PosActivityBatchItem();
        _out.id = ModelSupport.str(_m.get("id"));
        _out.employeeId = ModelSupport.str(_m.get("employee_id"));
        _out.occurredAt = ModelSupport.str(_m.get("occurred_at"));
        _out.action = ModelSupport.str(_m.get("action"));
        return _out;
    }

    /**
     * All four keys are written even when null, matching the order fromJson reads them.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> _m = new LinkedHashMap<>();
        _m.put("id", this.id);
        _m.put("employee_id", this.employeeId);
        _m.put("occurred_at", this.occurredAt);
        _m.put("action", this.action);
        return _m;
    }
}
