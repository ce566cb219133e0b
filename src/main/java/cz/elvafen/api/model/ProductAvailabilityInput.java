/*
 * Wraps a single remaining count as a JSON object with one "remaining" key. fromJson reads it
 * through ModelSupport.lng, and toJson writes the Long back unchanged, even when it is null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ProductAvailabilityInput implements JsonModel {
    public Long remaining;

    @SuppressWarnings("unchecked")
    public static ProductAvailabilityInput fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        ProductAvailabilityInput m = new ProductAvailabilityInput();
        m.remaining = ModelSupport.lng(o.get("remaining"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("remaining", remaining);
        return o;
    }
}
