/*
 * Holds two lists of id strings read from category_ids and product_ids, with each element
 * converted by ModelSupport.str.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PromotionBundleGroup implements JsonModel {
    public List<String> categoryIds;
    public List<String> productIds;

    public static PromotionBundleGroup fromJson(Object v) {
        if (v == null) return null;
        Map<?, ?> m = ModelSupport.obj(v);
        PromotionBundleGroup r = new PromotionBundleGroup();
        r.categoryIds = ModelSupport.list(m.get("category_ids"), ModelSupport::str);
        r.productIds = ModelSupport.list(m.get("product_ids"), ModelSupport::str);
        return r;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // The lists go into the map as they are, not through ModelSupport.toJson, so the returned
        // map shares the same list objects as this instance, and a change made through either is
        // visible in both.
        m.put("category_ids", categoryIds);
        m.put("product_ids", productIds);
        return m;
    }
}
