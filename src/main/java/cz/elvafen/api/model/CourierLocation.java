/*
 * Holds one courier position reading as three nullable decimals and converts it to and from a
 * JSON-style map with the keys lat, lon and accuracy_m. fromJson reads each key through
 * ModelSupport.dbl, and toJson writes all three keys back in that same order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Zeměpisná poloha kurýra */
public final class CourierLocation implements JsonModel {
    /** Zeměpisná šířka */
    public Double lat;
    /** Zeměpisná délka */
    public Double lon;
    /** Odhadovaná chyba polohy v metrech */
    public Double accuracyM;

    /**
     * Returns null for null input. Otherwise it fills every field, and an absent key reaches
     * ModelSupport.dbl as null because Map.get returns null for it.
     */
    public static CourierLocation fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        CourierLocation m = new CourierLocation();
        m.lat = ModelSupport.dbl(o.get("lat"));
        m.lon = ModelSupport.dbl(o.get("lon"));
        m.accuracyM = ModelSupport.dbl(o.get("accuracy_m"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // A LinkedHashMap keeps keys in put order, and null fields are still put, so all three
        // keys are always present in the map.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lat", lat);
        m.put("lon", lon);
        m.put("accuracy_m", accuracyM);
        return m;
    }
}
