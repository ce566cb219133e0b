/*
 * Request form of fulfillment details with type, speed and time, and no asap flag or estimated
 * time. type is always written, while speed and time are left out of the output map when null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FulfillmentInput implements JsonModel {
    /** Způsob vyřízení */
    public String type;
    /** Rychlost vyřízení */
    public String speed;
    /** Požadovaný čas */
    public String time;

    /**
     * Reads all three keys the same way. The optional handling applies only when writing.
     */
    public static FulfillmentInput fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> v = ModelSupport.obj(value);
        FulfillmentInput m = new FulfillmentInput();
        m.type = ModelSupport.str(v.get("type"));
        m.speed = ModelSupport.str(v.get("speed"));
        m.time = ModelSupport.str(v.get("time"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> source = new LinkedHashMap<>();
        // type is put unconditionally, so a null type still produces a "type" key with a null
        // value.
        source.put("type", type);
        // Volitelná pole se zapisují jen, když jsou vyplněna
        if (speed != null) source.put("speed", speed);
        if (time != null) source.put("time", time);
        return source;
    }
}
