/*
 * Carries one line of a new order as references only: a product id, a quantity, add-on ids and
 * removed ingredient ids, with no names or prices. The two id lists hold plain strings, read
 * element by element through ModelSupport.str and written back as the same list objects.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableOrderLineInput implements JsonModel {
    public String productId;
    public Long quantity;
    public List<String> addOnIds;
    public List<String> removedIngredientIds;

    public TableOrderLineInput() {
    }

    public static TableOrderLineInput fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        TableOrderLineInput model = new TableOrderLineInput();
        model.productId = ModelSupport.str(o.get("product_id"));
        model.quantity = ModelSupport.lng(o.get("quantity"));
        model.addOnIds = ModelSupport.list(o.get("add_on_ids"), v -> ModelSupport.str(v));
        model.removedIngredientIds = ModelSupport.list(o.get("removed_ingredient_ids"), v -> ModelSupport.str(v));
        return model;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("product_id", productId);
        o.put("quantity", quantity);
        // A null list drops its key, while an empty one is still written as an empty list;
        // product_id and quantity are always written.
        if (addOnIds != null) o.put("add_on_ids", addOnIds);
        if (removedIngredientIds != null) o.put("removed_ingredient_ids", removedIngredientIds);
        return o;
    }
}
