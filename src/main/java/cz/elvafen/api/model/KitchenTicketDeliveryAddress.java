/*
 * Maps a delivery address of street, city and an optional location. The location is decoded by
 * GeoPoint.fromJson and encoded by ModelSupport.toJson, and all three keys are always written
 * back.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KitchenTicketDeliveryAddress implements JsonModel {
    public String street;
    public String city;
    public GeoPoint location;

    public static KitchenTicketDeliveryAddress fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> m = ModelSupport.obj(v);
        KitchenTicketDeliveryAddress out = new KitchenTicketDeliveryAddress();
        out.street = ModelSupport.str(m.get("street"));
        out.city = ModelSupport.str(m.get("city"));
        // Location is decoded by GeoPoint's own fromJson, so its shape and null handling are
        // defined by that type.
        out.location = GeoPoint.fromJson(m.get("location"));
        return out;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("street", street);
        m.put("city", city);
        m.put("location", ModelSupport.toJson(location));
        return m;
    }
}
