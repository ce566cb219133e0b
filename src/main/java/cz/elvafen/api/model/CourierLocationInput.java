/*
 * Carries a telemetry coordinate in the same lat, lon and accuracy_m shape as CourierLocation and
 * is nested inside outgoing telemetry samples. Parsing reads all three keys, while serialising
 * treats only accuracy as optional.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Vstupní souřadnice vzorku telemetrie. */
public final class CourierLocationInput implements JsonModel {
    public Double lat;
    public Double lon;
    public Double accuracyM;

    public static CourierLocationInput fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        CourierLocationInput m = new CourierLocationInput();
        m.lat = ModelSupport.dbl(o.get("lat"));
        m.lon = ModelSupport.dbl(o.get("lon"));
        m.accuracyM = ModelSupport.dbl(o.get("accuracy_m"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lat", lat);
        m.put("lon", lon);
        // accuracy_m is written only when set, whereas lat and lon are always put, even as null
        // values.
        if (accuracyM != null) m.put("accuracy_m", accuracyM);
        return m;
    }
}
