/*
 * Describes one part of a split bill: the product, any add-ons and the ids of removed ingredients.
 * Unlike most models here, toJson leaves out the two list keys when they are null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One part of a bill split to produce. */
public final class SplitPartInput implements JsonModel {
    public String productId;
    public List<AddOnInput> addOns;
    public List<String> removedIngredientIds;

    /**
     * Add-ons go through AddOnInput.fromJson one by one. Removed ingredient ids go through
     * ModelSupport.str one by one.
     */
    public static SplitPartInput fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        SplitPartInput obj = new SplitPartInput();
        obj.productId = ModelSupport.str(m.get("product_id"));
        obj.addOns = ModelSupport.list(m.get("add_ons"), item -> AddOnInput.fromJson(item));
        obj.removedIngredientIds = ModelSupport.list(m.get("removed_ingredient_ids"), item -> ModelSupport.str(item));
        return obj;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("product_id", this.productId);
        // A null list omits the key entirely, while an empty list is still written, so the two
        // cases stay distinguishable in the output.
        if (this.addOns != null) {
            m.put("add_ons", ModelSupport.toJson(this.addOns));
        }
        if (this.removedIngredientIds != null) {
            // The field's own list object is placed in the map, so later changes to
            // removedIngredientIds show in the returned map.
            m.put("removed_ingredient_ids", this.removedIngredientIds);
        }
        return m;
    }
}
