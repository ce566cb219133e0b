/*
 * Names a product to add by its id, with an optional quantity, mapped to the keys product_id and
 * quantity.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AddOnInput implements JsonModel {
    public String productId;
    public Long quantity;

    public static AddOnInput fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        AddOnInput v = new AddOnInput();
        v.productId = ModelSupport.str(o.get("product_id"));
        v.quantity = ModelSupport.lng(o.get("quantity"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("product_id", productId);
        // quantity is omitted from the output when null. product_id has no such check and is
        // always written, even when it is null.
        if (quantity != null) o.put("quantity", quantity);
        return o;
    }
}
