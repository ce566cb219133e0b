/*
 * Maps the delivery zone attached to a ticket, an id and a name, with both keys always written
 * back by toJson even when null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KitchenTicketDeliveryZone implements JsonModel {
    public String id;
    public String name;

    public static KitchenTicketDeliveryZone fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> m = ModelSupport.obj(v);
        KitchenTicketDeliveryZone out = new KitchenTicketDeliveryZone();
        out.id = ModelSupport.str(m.get("id"));
        out.name = ModelSupport.str(m.get("name"));
        return out;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // Both keys are written unconditionally, so a zone with no name still serializes with
        // "name": null.
        m.put("id", id);
        m.put("name", name);
        return m;
    }
}
