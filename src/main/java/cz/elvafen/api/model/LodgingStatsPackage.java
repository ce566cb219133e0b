/*
 * Maps one package statistics row between the JSON map form and fields: id, name, number of stays
 * and a Money revenue. toJson mirrors fromJson key for key, with the revenue nested through Money
 * and ModelSupport.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Statistika balíčku. */
public final class LodgingStatsPackage implements JsonModel {
    public String id;
    public String name;
    public Long stays;
    public Money revenue;

    /**
     * Returns null for null input. The revenue key is handed to Money.fromJson, and the count to
     * ModelSupport.lng.
     */
    public static LodgingStatsPackage fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingStatsPackage m = new LodgingStatsPackage();
        m.id = ModelSupport.str(o.get("id"));
        m.name = ModelSupport.str(o.get("name"));
        m.stays = ModelSupport.lng(o.get("stays"));
        m.revenue = Money.fromJson(o.get("revenue"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("name", name);
        o.put("stays", stays);
        o.put("revenue", ModelSupport.toJson(revenue));
        return o;
    }
}
