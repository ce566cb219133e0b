/*
 * Fulfillment details as read from a JSON map: type, speed, an asap flag, a requested time and an
 * estimated time. Unlike FulfillmentInput, it carries asap and estimated_at, and its toJson always
 * writes all five keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Fulfillment implements JsonModel {
    /** Způsob vyřízení */
    public String type;
    /** Rychlost vyřízení */
    public String speed;
    public Boolean asap;
    /** Požadovaný čas */
    public String time;
    /** Odhadovaný čas */
    public String estimatedAt;

    public static Fulfillment fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> v = ModelSupport.obj(value);
        Fulfillment m = new Fulfillment();
        m.type = ModelSupport.str(v.get("type"));
        m.speed = ModelSupport.str(v.get("speed"));
        // asap is a boxed Boolean read through ModelSupport.bool, so the field can be null as well
        // as true or false.
        m.asap = ModelSupport.bool(v.get("asap"));
        m.time = ModelSupport.str(v.get("time"));
        m.estimatedAt = ModelSupport.str(v.get("estimated_at"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> source = new LinkedHashMap<>();
        source.put("type", type);
        source.put("speed", speed);
        // Every key, asap included, is written even when its field is null.
        source.put("asap", asap);
        source.put("time", time);
        source.put("estimated_at", estimatedAt);
        return source;
    }
}
