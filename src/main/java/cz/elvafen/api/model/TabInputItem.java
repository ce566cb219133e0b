/*
 * Describes one requested line of a tab: the product and variant, the quantity, chosen add-ons,
 * ingredients to leave out, a note, a course, and whether it was sent to the kitchen. fromJson
 * reads every key. toJson always writes id, product_id and quantity, but writes each remaining key
 * only when its field is non-null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TabInputItem implements JsonModel {
    /**
     * id is always sent, even when null.
     */
    public String id;
    public String productId;
    public String variant;
    public Double quantity;
    public List<TabInputItemAddOn> addOns;
    /** ids of the product's ingredients the guest asked to leave out */
    public List<String> removedIngredientIds;
    public String note;
    public Long course;
    public Boolean sentToKitchen;

    public static TabInputItem fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final TabInputItem r = new TabInputItem();
        r.id = ModelSupport.str(m.get("id"));
        r.productId = ModelSupport.str(m.get("product_id"));
        r.variant = ModelSupport.str(m.get("variant"));
        r.quantity = ModelSupport.dbl(m.get("quantity"));
        // Add-on entries are parsed one by one through TabInputItemAddOn.fromJson.
        r.addOns = ModelSupport.list(m.get("add_ons"), TabInputItemAddOn::fromJson);
        r.removedIngredientIds = ModelSupport.list(m.get("removed_ingredient_ids"), ModelSupport::str);
        r.note = ModelSupport.str(m.get("note"));
        r.course = ModelSupport.lng(m.get("course"));
        r.sentToKitchen = ModelSupport.bool(m.get("sent_to_kitchen"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", this.id);
        m.put("product_id", this.productId);
        if (this.variant != null) {
            m.put("variant", this.variant);
        }
        m.put("quantity", this.quantity);
        // Each optional key is skipped when its field is null, which leaves it out of the request
        // entirely. A non-null value is always sent, including an empty add-on list or false for
        // sentToKitchen.
        if (this.addOns != null) {
            m.put("add_ons", ModelSupport.toJson(this.addOns));
        }
        if (this.removedIngredientIds != null) {
            m.put("removed_ingredient_ids", this.removedIngredientIds);
        }
        if (this.note != null) {
            m.put("note", this.note);
        }
        if (this.course != null) {
            m.put("course", this.course);
        }
        if (this.sentToKitchen != null) {
            m.put("sent_to_kitchen", this.sentToKitchen);
        }
        return m;
    }
}
