/*
 * Payload for a kitchen ticket event linking a ticket id to its order id and status, all kept as
 * plain strings in a JSON map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventKitchenTicketData implements JsonModel {
    /** Identifikátor lístku */
    public String ticketId;
    public String orderId;
    /** Stav lístku */
    public String status;

    /**
     * Null input gives null. Otherwise ticket_id, order_id and status are each read with
     * ModelSupport.str, so no status value is checked here.
     */
    public static EventKitchenTicketData fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> v = ModelSupport.obj(value);
        EventKitchenTicketData m = new EventKitchenTicketData();
        m.ticketId = ModelSupport.str(v.get("ticket_id"));
        m.orderId = ModelSupport.str(v.get("order_id"));
        m.status = ModelSupport.str(v.get("status"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // Keys are written in the same order they are read, and every key is present even when its
        // field is null.
        Map<String, Object> source = new LinkedHashMap<>();
        source.put("ticket_id", ticketId);
        source.put("order_id", orderId);
        source.put("status", status);
        return source;
    }
}
