/*
 * Represents one line of a tab as returned in Tab.lines: the product, variant and quantity, when
 * it was ordered, its unit price, add-ons, removed ingredients, note, course, kitchen status and
 * total. Money values go through Money.fromJson and ModelSupport.toJson, and the two lists go
 * through TabLineAddOn and RemovableIngredient. Where TabInputItem names removed ingredients by
 * id, this class holds full RemovableIngredient objects.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TabLine implements JsonModel {
    public String id;
    public String productId;
    public String name;
    public String variant;
    public Double quantity;
    public String orderedAt;
    public Money unitPrice;
    public List<TabLineAddOn> addOns;
    public List<RemovableIngredient> removedIngredients;
    public String note;
    public Long course;
    public Boolean sentToKitchen;
    /**
     * total is stored as read and is not computed from unitPrice, quantity and add-ons, so this
     * class never checks that they agree.
     */
    public Money total;

    public static TabLine fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final TabLine r = new TabLine();
        r.id = ModelSupport.str(m.get("id"));
        r.productId = ModelSupport.str(m.get("product_id"));
        r.name = ModelSupport.str(m.get("name"));
        r.variant = ModelSupport.str(m.get("variant"));
        r.quantity = ModelSupport.dbl(m.get("quantity"));
        r.orderedAt = ModelSupport.str(m.get("ordered_at"));
        r.unitPrice = Money.fromJson(m.get("unit_price"));
        r.addOns = ModelSupport.list(m.get("add_ons"), TabLineAddOn::fromJson);
        r.removedIngredients = ModelSupport.list(m.get("removed_ingredients"), RemovableIngredient::fromJson);
        r.note = ModelSupport.str(m.get("note"));
        r.course = ModelSupport.lng(m.get("course"));
        r.sentToKitchen = ModelSupport.bool(m.get("sent_to_kitchen"));
        r.total = Money.fromJson(m.get("total"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        // Every key is written, including null optional ones such as variant and note, which
        // TabInputItem would leave out.
        final Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", this.id);
        m.put("product_id", this.productId);
        m.put("name", this.name);
        m.put("variant", this.variant);
        m.put("quantity", this.quantity);
        m.put("ordered_at", this.orderedAt);
        m.put("unit_price", ModelSupport.toJson(this.unitPrice));
        m.put("add_ons", ModelSupport.toJson(this.addOns));
        m.put("removed_ingredients", ModelSupport.toJson(this.removedIngredients));
        m.put("note", this.note);
        m.put("course", this.course);
        m.put("sent_to_kitchen", this.sentToKitchen);
        m.put("total", ModelSupport.toJson(this.total));
        return m;
    }
}
