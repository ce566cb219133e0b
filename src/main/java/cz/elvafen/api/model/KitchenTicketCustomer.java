/*
 * Maps the customer block of a kitchen ticket: name and phone, plus a count of past non-deliveries
 * and when the last one happened. The block is read by KitchenTicket.fromJson and written back
 * through KitchenTicket.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KitchenTicketCustomer implements JsonModel {
    public String name;
    public String phone;
    /**
     * A whole-number count held as a boxed Long, so a missing value stays null instead of becoming
     * zero.
     */
    public Long notDeliveredCount;
    public String lastNotDeliveredAt;

    public static KitchenTicketCustomer fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> m = ModelSupport.obj(v);
        KitchenTicketCustomer out = new KitchenTicketCustomer();
        out.name = ModelSupport.str(m.get("name"));
        out.phone = ModelSupport.str(m.get("phone"));
        out.notDeliveredCount = ModelSupport.lng(m.get("not_delivered_count"));
        out.lastNotDeliveredAt = ModelSupport.str(m.get("last_not_delivered_at"));
        return out;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // All four keys are always written, null values included, so the output shape does not
        // depend on which fields are set.
        m.put("name", name);
        m.put("phone", phone);
        m.put("not_delivered_count", notDeliveredCount);
        m.put("last_not_delivered_at", lastNotDeliveredAt);
        return m;
    }
}
