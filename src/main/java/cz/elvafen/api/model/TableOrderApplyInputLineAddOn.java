/*
 * Identifies one add-on chosen for an apply-request line by its product id alone, with no name or
 * price. It maps a single product_id key in both directions.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableOrderApplyInputLineAddOn implements JsonModel {
    public String productId;

    public TableOrderApplyInputLineAddOn() {
    }

    public static TableOrderApplyInputLineAddOn fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        TableOrderApplyInputLineAddOn model = new TableOrderApplyInputLineAddOn();
        model.productId = ModelSupport.str(o.get("product_id"));
        return model;
    }

    /**
     * The key is written even when productId is null.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("product_id", productId);
        return o;
    }
}
