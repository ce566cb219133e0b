/*
 * Payload of a kitchen shift event with a shift id, a courier id and a count of closed orders.
 * Each value maps one to one between a snake_case JSON key and a public field.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventKitchenShiftData implements JsonModel {
    public String shiftId;
    public String courierId;
    public Long closedOrders;

    public static EventKitchenShiftData fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> v = ModelSupport.obj(value);
        EventKitchenShiftData m = new EventKitchenShiftData();
        m.shiftId = ModelSupport.str(v.get("shift_id"));
        m.courierId = ModelSupport.str(v.get("courier_id"));
        // closed_orders is read as a Long through ModelSupport.lng, unlike the two ids, which stay
        // strings.
        m.closedOrders = ModelSupport.lng(v.get("closed_orders"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> source = new LinkedHashMap<>();
        source.put("shift_id", shiftId);
        source.put("courier_id", courierId);
        // All three keys are written in declaration order, with nulls included.
        source.put("closed_orders", closedOrders);
        return source;
    }
}
