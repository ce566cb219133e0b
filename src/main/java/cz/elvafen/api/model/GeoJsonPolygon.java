/*
 * Holds a GeoJSON Polygon as a type string and an untyped coordinates list, so the nested rings of
 * positions are kept without a model class.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** GeoJSON Polygon. */
public final class GeoJsonPolygon implements JsonModel {
    public String type;
    public List<Object> coordinates;

    public static GeoJsonPolygon fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> v = ModelSupport.obj(value);
        GeoJsonPolygon m = new GeoJsonPolygon();
        m.type = ModelSupport.str(v.get("type"));
        // Each top-level coordinates element goes through ModelSupport.any, and the type string is
        // not checked to be "Polygon".
        m.coordinates = ModelSupport.list(v.get("coordinates"), x -> ModelSupport.any(x));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> source = new LinkedHashMap<>();
        source.put("type", type);
        // coordinates is put back directly, so the output map shares the list with this object.
        source.put("coordinates", coordinates);
        return source;
    }
}
