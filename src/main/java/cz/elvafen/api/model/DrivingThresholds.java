/*
 * Holds three optional threshold values read from and written back to a JSON object map. Each is
 * stored as a nullable Double rather than a primitive, so a field can be left unset.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DrivingThresholds implements JsonModel {
    public Double harshBrakingG;
    public Double harshAccelerationG;
    public Double sharpTurnG;

    /**
     * Returns null for a null input. Otherwise each snake_case key is looked up with Map.get,
     * which yields null for a missing key, and passed through ModelSupport.dbl into the matching
     * field.
     */
    public static DrivingThresholds fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> v = ModelSupport.obj(value);
        DrivingThresholds m = new DrivingThresholds();
        m.harshBrakingG = ModelSupport.dbl(v.get("harsh_braking_g"));
        m.harshAccelerationG = ModelSupport.dbl(v.get("harsh_acceleration_g"));
        m.sharpTurnG = ModelSupport.dbl(v.get("sharp_turn_g"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // A LinkedHashMap keeps keys in the order they are put here, and every key is written even
        // when its field is null.
        Map<String, Object> source = new LinkedHashMap<>();
        source.put("harsh_braking_g", harshBrakingG);
        source.put("harsh_acceleration_g", harshAccelerationG);
        source.put("sharp_turn_g", sharpTurnG);
        return source;
    }
}
