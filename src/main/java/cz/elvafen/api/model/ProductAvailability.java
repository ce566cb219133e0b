/*
 * Holds a product's availability: productId, a remaining count, a soldOut flag and a source
 * string. All four are converted to and from a JSON object using the same keys in both directions.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ProductAvailability implements JsonModel {
    public String productId;
    /**
     * remaining and soldOut are read from separate keys, and nothing here derives one from the
     * other, so a payload may carry both, either or neither.
     */
    public Long remaining;
    public Boolean soldOut;
    public String source;

    @SuppressWarnings("unchecked")
    public static ProductAvailability fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        ProductAvailability m = new ProductAvailability();
        m.productId = ModelSupport.str(o.get("product_id"));
        m.remaining = ModelSupport.lng(o.get("remaining"));
        m.soldOut = ModelSupport.bool(o.get("sold_out"));
        m.source = ModelSupport.str(o.get("source"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("product_id", productId);
        o.put("remaining", remaining);
        o.put("sold_out", soldOut);
        o.put("source", source);
        return o;
    }
}
