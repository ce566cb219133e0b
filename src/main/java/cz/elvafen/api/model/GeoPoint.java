/*
 * Converts a position between a decoded JSON object and this class. fromJson reads the "lat" and
 * "lon" keys into Doubles, and toJson writes both keys back in that order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** GPS pozice. */
public final class GeoPoint implements JsonModel {
    public Double lat;
    public Double lon;

    public static GeoPoint fromJson(Object raw) {
        // A null input gives a null result, not an empty GeoPoint.
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        GeoPoint v = new GeoPoint();
        v.lat = ModelSupport.dbl(m.get("lat"));
        v.lon = ModelSupport.dbl(m.get("lon"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // Both keys are always written, even when their value is null.
        m.put("lat", lat);
        m.put("lon", lon);
        return m;
    }
}
