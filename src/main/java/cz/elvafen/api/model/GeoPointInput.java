/*
 * Carries a position meant as request input, with the same two keys as GeoPoint. fromJson reads
 * "lat" and "lon", and toJson writes both back.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** GPS pozice (vstup). */
public final class GeoPointInput implements JsonModel {
    public Double lat;
    public Double lon;

    public static GeoPointInput fromJson(Object raw) {
        // Null input gives null, so an absent position stays absent.
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        GeoPointInput v = new GeoPointInput();
        v.lat = ModelSupport.dbl(m.get("lat"));
        v.lon = ModelSupport.dbl(m.get("lon"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // Unlike the other input classes, this one writes both keys even when null.
        m.put("lat", lat);
        m.put("lon", lon);
        return m;
    }
}
