/*
 * Pairs an extra-service category name with its revenue as Money, converting both fields each way
 * between the JSON map and the object.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Tržby doplňkových služeb po kategoriích. */
public final class LodgingStatsService implements JsonModel {
    public String category;
    public Money revenue;

    public static LodgingStatsService fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingStatsService m = new LodgingStatsService();
        m.category = ModelSupport.str(o.get("category"));
        m.revenue = Money.fromJson(o.get("revenue"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("category", category);
        // The Money value goes through ModelSupport.toJson, so the map holds its JSON form rather
        // than the Money object itself.
        o.put("revenue", ModelSupport.toJson(revenue));
        return o;
    }
}
