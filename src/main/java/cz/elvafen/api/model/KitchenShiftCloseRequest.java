/*
 * Request body for closing a shift, carrying only a courier id that toJson treats as optional.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Schema <code>KitchenShiftCloseRequest</code>. */
public final class KitchenShiftCloseRequest implements JsonModel {
    public String courierId;

    public KitchenShiftCloseRequest() {
    }

    public static KitchenShiftCloseRequest fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        KitchenShiftCloseRequest r = new KitchenShiftCloseRequest();
        r.courierId = ModelSupport.str(m.get("courier_id"));
        return r;
    }

    /**
     * Unlike the other models, this omits courier_id when it is null instead of writing null, so a
     * request without a courier serializes to an empty map.
     */
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        if (this.courierId != null) m.put("courier_id", this.courierId);
        return m;
    }
}
