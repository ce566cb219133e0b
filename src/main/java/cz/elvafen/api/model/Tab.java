/*
 * Represents a tab at a restaurant table as returned by the API: who opened and last updated it,
 * its lines, totals, version and status, and closing details. fromJson hands the nested parts to
 * EmployeeRef, TabLine and TabTotals, and toJson writes them back through ModelSupport.toJson.
 * Both methods cover the same fifteen keys in the same order, and every field may be null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Tab implements JsonModel {
    public String id;
    public String restaurantId;
    public String tableName;
    public String note;
    public String openedAt;
    public EmployeeRef openedBy;
    public EmployeeRef updatedBy;
    public List<TabLine> lines;
    public TabTotals totals;
    /**
     * version is copied unchanged in both directions. Nothing in this class increments or compares
     * it.
     */
    public Long version;
    public String status;
    public String updatedAt;
    public String deviceId;
    /**
     * closedAt and receiptId are plain strings. No check here ties them to status, so nothing in
     * this class makes sure they are set only on some statuses.
     */
    public String closedAt;
    public String receiptId;

    public static Tab fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final Tab r = new Tab();
        r.id = ModelSupport.str(m.get("id"));
        r.restaurantId = ModelSupport.str(m.get("restaurant_id"));
        r.tableName = ModelSupport.str(m.get("table_name"));
        r.note = ModelSupport.str(m.get("note"));
        r.openedAt = ModelSupport.str(m.get("opened_at"));
        r.openedBy = EmployeeRef.fromJson(m.get("opened_by"));
        r.updatedBy = EmployeeRef.fromJson(m.get("updated_by"));
        r.lines = ModelSupport.list(m.get("lines"), TabLine::fromJson);
        r.totals = TabTotals.fromJson(m.get("totals"));
        r.version = ModelSupport.lng(m.get("version"));
        r.status = ModelSupport.str(m.get("status"));
        r.updatedAt = ModelSupport.str(m.get("updated_at"));
        r.deviceId = ModelSupport.str(m.get("device_id"));
        r.closedAt = ModelSupport.str(m.get("closed_at"));
        r.receiptId = ModelSupport.str(m.get("receipt_id"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        // All keys are written even when null, unlike TabInput, which leaves out optional keys
        // that have no value.
        final Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", this.id);
        m.put("restaurant_id", this.restaurantId);
        m.put("table_name", this.tableName);
        m.put("note", this.note);
        m.put("opened_at", this.openedAt);
        m.put("opened_by", ModelSupport.toJson(this.openedBy));
        m.put("updated_by", ModelSupport.toJson(this.updatedBy));
        m.put("lines", ModelSupport.toJson(this.lines));
        m.put("totals", ModelSupport.toJson(this.totals));
        m.put("version", this.version);
        m.put("status", this.status);
        m.put("updated_at", this.updatedAt);
        m.put("device_id", this.deviceId);
        m.put("closed_at", this.closedAt);
        m.put("receipt_id", this.receiptId);
        return m;
    }
}
