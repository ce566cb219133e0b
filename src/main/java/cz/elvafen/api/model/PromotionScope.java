/*
 * Holds three lists of id strings, read from category_ids, product_ids and exclude_product_ids,
 * with each element converted by ModelSupport.str. Nothing here checks for overlap between the
 * included and the excluded product ids.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PromotionScope implements JsonModel {
    public List<String> categoryIds;
    public List<String> productIds;
    public List<String> excludeProductIds;

    public static PromotionScope fromJson(Object v) {
        if (v == null) return null;
        Map<?, ?> m = ModelSupport.obj(v);
        PromotionScope r = new PromotionScope();
        r.categoryIds = ModelSupport.list(m.get("category_ids"), ModelSupport::str);
        r.productIds = ModelSupport.list(m.get("product_ids"), ModelSupport::str);
        r.excludeProductIds = ModelSupport.list(m.get("exclude_product_ids"), ModelSupport::str);
        return r;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // All three lists go into the map without wrapping, so the map and this object share the
        // same list instances.
        m.put("category_ids", categoryIds);
        m.put("product_ids", productIds);
        m.put("exclude_product_ids", excludeProductIds);
        return m;
    }
}
