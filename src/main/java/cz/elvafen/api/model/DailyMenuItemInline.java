/*
 * Links a product into a daily menu with its position. It reads product_id as text and position as
 * a whole number, and it writes both keys back even when null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Odkaz na produkt v denním menu s jeho pořadím. */
public final class DailyMenuItemInline implements JsonModel {
    public String productId;
    public Long position;

    public static DailyMenuItemInline fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        DailyMenuItemInline m = new DailyMenuItemInline();
        m.productId = ModelSupport.str(o.get("product_id"));
        // Nothing here checks that positions are unique or contiguous, so the values are kept
        // exactly as parsed.
        m.position = ModelSupport.lng(o.get("position"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("product_id", productId);
        m.put("position", position);
        return m;
    }
}
