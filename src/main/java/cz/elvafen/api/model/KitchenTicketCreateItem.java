/*
 * Maps one line of a ticket-create request: the product, an optional variant, a quantity, add-ons,
 * removed ingredient ids, a note and a course number. Only product_id and quantity are always
 * written by toJson; the rest appear only when set.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A line being created on a ticket. */
public final class KitchenTicketCreateItem implements JsonModel {
    public String productId;
    public String variant;
    /**
     * Boxed Double, so a quantity can be absent (null) as well as fractional.
     */
    public Double quantity;
    public List<KitchenTicketCreateItemAddOn> addOns;
    public List<String> removedIngredientIds;
    public String note;
    public Long course;

    public static KitchenTicketCreateItem fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> m = ModelSupport.obj(v);
        KitchenTicketCreateItem out = new KitchenTicketCreateItem();
        out.productId = ModelSupport.str(m.get("product_id"));
        out.variant = ModelSupport.str(m.get("variant"));
        out.quantity = ModelSupport.dbl(m.get("quantity"));
        out.addOns = ModelSupport.list(m.get("add_ons"), KitchenTicketCreateItemAddOn::fromJson);
        // The removed ingredient ids are plain strings, so each element is mapped with
        // ModelSupport::str instead of a model's fromJson.
        out.removedIngredientIds = ModelSupport.list(m.get("removed_ingredient_ids"), ModelSupport::str);
        out.note = ModelSupport.str(m.get("note"));
        out.course = ModelSupport.lng(m.get("course"));
        return out;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("product_id", productId);
        if (variant != null) m.put("variant", variant);
        // quantity is written even when null, unlike the optional keys that follow.
        m.put("quantity", quantity);
        if (addOns != null) m.put("add_ons", ModelSupport.toJson(addOns));
        // The id list is put as it is, with no ModelSupport.toJson call, since its elements are
        // already strings.
        if (removedIngredientIds != null) m.put("removed_ingredient_ids", removedIngredientIds);
        if (note != null) m.put("note", note);
        if (course != null) m.put("course", course);
        return m;
    }
}
