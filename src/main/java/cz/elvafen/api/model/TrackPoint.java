/*
 * Carries one recorded position sample (a timestamp string, coordinates, accuracy, speed and
 * heading) and converts it to and from a snake_case map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TrackPoint implements JsonModel {

    public String recordedAt;
    public Double lat;
    public Double lon;
    public Double accuracyM;
    public Double speedMps;
    public Long headingDeg;

    public static TrackPoint fromJson(Object raw) {
        if (raw == null) return null;
        var o = ModelSupport.obj(raw);
        var m = new TrackPoint();
        m.recordedAt = ModelSupport.str(o.get("recorded_at"));
        m.lat = ModelSupport.dbl(o.get("lat"));
        m.lon = ModelSupport.dbl(o.get("lon"));
        m.accuracyM = ModelSupport.dbl(o.get("accuracy_m"));
        m.speedMps = ModelSupport.dbl(o.get("speed_mps"));
        // Heading is read with the long helper while the other measurements use the double helper.
        // Changing its type means updating this line and the field together.
        m.headingDeg = ModelSupport.lng(o.get("heading_deg"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        var o = new LinkedHashMap<String, Object>();
        // All six keys are written, including nulls. recorded_at stays a raw string with no date
        // parsing.
        o.put("recorded_at", recordedAt);
        o.put("lat", lat);
        o.put("lon", lon);
        o.put("accuracy_m", accuracyM);
        o.put("speed_mps", speedMps);
        o.put("heading_deg", headingDeg);
        return o;
    }
}
