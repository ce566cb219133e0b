/*
 * Groups a list of Promotion objects with a restaurant id and an at string. fromJson parses each
 * promotions element with Promotion.fromJson via ModelSupport.list, and toJson serializes the list
 * back through ModelSupport.toJson. restaurant_id and at pass through unchanged as strings.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PromotionList implements JsonModel {
    public String restaurantId;
    public String at;
    public List<Promotion> promotions;

    public static PromotionList fromJson(Object v) {
        if (v == null) return null;
        Map<?, ?> m = ModelSupport.obj(v);
        PromotionList r = new PromotionList();
        r.restaurantId = ModelSupport.str(m.get("restaurant_id"));
        r.at = ModelSupport.str(m.get("at"));
        r.promotions = ModelSupport.list(m.get("promotions"), Promotion::fromJson);
        return r;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("restaurant_id", restaurantId);
        m.put("at", at);
        m.put("promotions", ModelSupport.toJson(promotions));
        return m;
    }
}
