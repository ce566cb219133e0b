/*
 * Maps one cursor-paginated page of couriers. fromJson turns the data array into Courier objects
 * via Courier.fromJson and keeps next_cursor as plain text. toJson reverses this, converting each
 * courier back through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Kurzorově stránkovaný výpis kurýrů */
public final class CourierPage implements JsonModel {
    public List<Courier> data;
    /** Kurzor pro další stránku. */
    public String nextCursor;

    public static CourierPage fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        CourierPage m = new CourierPage();
        m.data = ModelSupport.list(o.get("data"), Courier::fromJson);
        m.nextCursor = ModelSupport.str(o.get("next_cursor"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", ModelSupport.toJson(data));
        // next_cursor is always written, even when null, so the key is present on every page.
        m.put("next_cursor", nextCursor);
        return m;
    }
}
