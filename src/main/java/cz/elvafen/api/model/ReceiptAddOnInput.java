/*
 * Carries one add-on of a receipt item input, a product id and an optional unit price, and
 * converts it to and from a JSON-style map. fromJson returns null for null input.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Receipt add on input. */
@SuppressWarnings("unchecked")
public final class ReceiptAddOnInput implements JsonModel {
    public String productId;
    public MoneyInput unitPrice;

    public static ReceiptAddOnInput fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> o = ModelSupport.obj(v);
        ReceiptAddOnInput m = new ReceiptAddOnInput();
        m.productId = ModelSupport.str(o.get("product_id"));
        m.unitPrice = MoneyInput.fromJson(o.get("unit_price"));
        return m;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("product_id", productId);
        // unit_price is left out of the output entirely when no price is set, while product_id is
        // always written, even as null.
        if (unitPrice != null) o.put("unit_price", ModelSupport.toJson(unitPrice));
        return o;
    }
}
