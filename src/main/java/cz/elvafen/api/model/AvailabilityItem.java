/*
 * Maps the availability of one product between JSON keys and fields: product_id, remaining and
 * sold_out. remaining and soldOut are read independently, so nothing here keeps them consistent;
 * for example, remaining 0 with soldOut false passes through unchanged.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Per-product availability signal. */
public final class AvailabilityItem implements JsonModel {
    public String productId;
    /** Units remaining. */
    public Long remaining;
    public Boolean soldOut;

    public AvailabilityItem() {}

    public static AvailabilityItem fromJson(Object value) {
        if (value == null)
            return null;
        Map<String, Object> m = ModelSupport.obj(value);
        AvailabilityItem r = new AvailabilityItem();
        r.productId = ModelSupport.str(m.get("product_id"));
        r.remaining = ModelSupport.lng(m.get("remaining"));
        r.soldOut = ModelSupport.bool(m.get("sold_out"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("product_id", this.productId);
        // All three keys are written on every call, so a null remaining appears as an explicit
        // null entry.
        m.put("remaining", this.remaining);
        m.put("sold_out", this.soldOut);
        return m;
    }
}
