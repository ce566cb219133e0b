/*
 * Pairs a Money price with a list of PromotionBundleGroup entries. fromJson parses the price with
 * Money.fromJson and each element of groups with PromotionBundleGroup.fromJson through
 * ModelSupport.list. toJson serializes both back through ModelSupport.toJson under the same keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PromotionBundle implements JsonModel {
    public Money price;
    public List<PromotionBundleGroup> groups;

    public static PromotionBundle fromJson(Object v) {
        if (v == null) return null;
        Map<?, ?> m = ModelSupport.obj(v);
        PromotionBundle r = new PromotionBundle();
        r.price = Money.fromJson(m.get("price"));
        r.groups = ModelSupport.list(m.get("groups"), PromotionBundleGroup::fromJson);
        return r;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("price", ModelSupport.toJson(price));
        m.put("groups", ModelSupport.toJson(groups));
        return m;
    }
}
