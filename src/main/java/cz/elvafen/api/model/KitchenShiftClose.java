/*
 * Describes the result of closing a kitchen shift: when it closed and by whom, how many orders
 * were closed, whether numbering was reset, and a nested summary. Scalar fields use the
 * ModelSupport converters. closed_by and summary are delegated to EmployeeRef and
 * KitchenShiftSummary, and the latter returns null for a null value.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Schema <code>KitchenShiftClose</code>. */
public final class KitchenShiftClose implements JsonModel {
    public String id;
    /**
     * Kept as the raw string; this model does no date parsing.
     */
    public String closedAt;
    public EmployeeRef closedBy;
    public Long closedOrders;
    public Boolean numberingReset;
    public KitchenShiftSummary summary;

    public KitchenShiftClose() {
    }

    /**
     * Null input gives null, but any other object always yields an instance, even if every key is
     * missing.
     */
    public static KitchenShiftClose fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        KitchenShiftClose r = new KitchenShiftClose();
        r.id = ModelSupport.str(m.get("id"));
        r.closedAt = ModelSupport.str(m.get("closed_at"));
        r.closedBy = EmployeeRef.fromJson(m.get("closed_by"));
        r.closedOrders = ModelSupport.lng(m.get("closed_orders"));
        r.numberingReset = ModelSupport.bool(m.get("numbering_reset"));
        r.summary = KitchenShiftSummary.fromJson(m.get("summary"));
        return r;
    }

    /**
     * Writes all six keys, sending the nested objects through ModelSupport.toJson and keeping
     * nulls.
     */
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", this.id);
        m.put("closed_at", this.closedAt);
        m.put("closed_by", ModelSupport.toJson(this.closedBy));
        m.put("closed_orders", this.closedOrders);
        m.put("numbering_reset", this.numberingReset);
        m.put("summary", ModelSupport.toJson(this.summary));
        return m;
    }
}
