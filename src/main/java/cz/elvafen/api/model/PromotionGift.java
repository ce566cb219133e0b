/*
 * Names a gift by product id and name, read from product_id and name. fromJson returns null for
 * null input, and toJson always writes both keys, including null values.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PromotionGift implements JsonModel {
    public String productId;
    public String name;

    public static PromotionGift fromJson(Object v) {
        if (v == null) return null;
        Map<?, ?> m = ModelSupport.obj(v);
        PromotionGift r = new PromotionGift();
        r.productId = ModelSupport.str(m.get("product_id"));
        r.name = ModelSupport.str(m.get("name"));
        return r;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("product_id", productId);
        m.put("name", name);
        return m;
    }
}
