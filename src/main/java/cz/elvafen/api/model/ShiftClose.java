/*
 * Describes one shift close: identifiers, the closing time as a string, the employee who closed
 * it, the source, the device, the order count and a totals block. Nested values are delegated to
 * EmployeeRef and ShiftCloseTotals for both reading and writing.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ShiftClose implements JsonModel {
    public String id;
    public String restaurantId;
    public String closedAt;
    public EmployeeRef closedBy;
    public String source;
    public String deviceId;
    public Long orders;
    public ShiftCloseTotals totals;

    /**
     * Null input gives null. Each key is read once, and a missing key yields a null field rather
     * than an error from this method.
     */
    public static ShiftClose fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        ShiftClose obj = new ShiftClose();
        obj.id = ModelSupport.str(m.get("id"));
        obj.restaurantId = ModelSupport.str(m.get("restaurant_id"));
        obj.closedAt = ModelSupport.str(m.get("closed_at"));
        // closed_by is decoded by EmployeeRef.fromJson, so the fields of the employee reference
        // come from that class.
        obj.closedBy = EmployeeRef.fromJson(m.get("closed_by"));
        obj.source = ModelSupport.str(m.get("source"));
        obj.deviceId = ModelSupport.str(m.get("device_id"));
        obj.orders = ModelSupport.lng(m.get("orders"));
        obj.totals = ShiftCloseTotals.fromJson(m.get("totals"));
        return obj;
    }

    @Override
    public Map<String, Object> toJson() {
        // All eight keys are always written in declaration order. The nested closed_by and totals
        // go through ModelSupport.toJson.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", this.id);
        m.put("restaurant_id", this.restaurantId);
        m.put("closed_at", this.closedAt);
        m.put("closed_by", ModelSupport.toJson(this.closedBy));
        m.put("source", this.source);
        m.put("device_id", this.deviceId);
        m.put("orders", this.orders);
        m.put("totals", ModelSupport.toJson(this.totals));
        return m;
    }
}
