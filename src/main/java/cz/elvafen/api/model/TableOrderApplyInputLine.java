/*
 * Describes one line of an apply request with its product, quantity, chosen add-ons, removed
 * ingredient ids, note and course. fromJson reads every key. toJson always writes id, product_id
 * and quantity, but emits the four optional keys only when their fields are non-null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableOrderApplyInputLine implements JsonModel {
    public String id;
    public String productId;
    /**
     * quantity is a boxed Long that is written even when null, and this class never checks that it
     * is positive.
     */
    public Long quantity;
    public List<TableOrderApplyInputLineAddOn> addOns;
    public List<String> removedIngredientIds;
    public String note;
    /** Optional; omitted from JSON when null */
    public Long course;

    public TableOrderApplyInputLine() {
    }

    public static TableOrderApplyInputLine fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        TableOrderApplyInputLine model = new TableOrderApplyInputLine();
        model.id = ModelSupport.str(o.get("id"));
        model.productId = ModelSupport.str(o.get("product_id"));
        model.quantity = ModelSupport.lng(o.get("quantity"));
        model.addOns = ModelSupport.list(o.get("add_ons"), v -> TableOrderApplyInputLineAddOn.fromJson(v));
        model.removedIngredientIds = ModelSupport.list(o.get("removed_ingredient_ids"), v -> ModelSupport.str(v));
        model.note = ModelSupport.str(o.get("note"));
        model.course = ModelSupport.lng(o.get("course"));
        return model;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("product_id", productId);
        o.put("quantity", quantity);
        // A null list omits the key, while an empty list is still written, so the output tells an
        // empty selection apart from none at all.
        if (addOns != null) o.put("add_ons", ModelSupport.toJson(addOns));
        if (removedIngredientIds != null) o.put("removed_ingredient_ids", removedIngredientIds);
        if (note != null) o.put("note", note);
        if (course != null) o.put("course", course);
        return o;
    }
}
