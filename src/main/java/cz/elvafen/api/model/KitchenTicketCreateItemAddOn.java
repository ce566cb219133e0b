/*
 * Wraps the single product_id that identifies an add-on on a line being created, with fromJson and
 * toJson as the two directions of the same one-key mapping.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** A menu add-on attached to a created ticket line. */
public final class KitchenTicketCreateItemAddOn implements JsonModel {
    public String productId;

    public static KitchenTicketCreateItemAddOn fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> m = ModelSupport.obj(v);
        KitchenTicketCreateItemAddOn out = new KitchenTicketCreateItemAddOn();
        out.productId = ModelSupport.str(m.get("product_id"));
        return out;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // product_id is always written, so a null productId still produces the key with a null
        // value.
        m.put("product_id", productId);
        return m;
    }
}
