/*
 * Carries one requested item for a quote: a product reference, a variant, a quantity, and optional
 * lists of add-ons, options, removed ingredient ids and split parts. fromJson reads every key
 * unconditionally, while toJson builds a body that leaves out each field that is null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class QuoteItemInput implements JsonModel {
    public String type;
    public String productId;
    public String variant;
    public Long quantity;
    public List<AddOnInput> addOns;
    public List<OptionInput> options;
    public List<String> removedIngredientIds;
    public List<SplitPartInput> parts;
    public String note;

    public static QuoteItemInput fromJson(Object v) {
        if (v == null) return null;
        Map<?, ?> m = ModelSupport.obj(v);
        QuoteItemInput r = new QuoteItemInput();
        r.type = ModelSupport.str(m.get("type"));
        r.productId = ModelSupport.str(m.get("product_id"));
        r.variant = ModelSupport.str(m.get("variant"));
        r.quantity = ModelSupport.lng(m.get("quantity"));
        r.addOns = ModelSupport.list(m.get("add_ons"), AddOnInput::fromJson);
        r.options = ModelSupport.list(m.get("options"), OptionInput::fromJson);
        r.removedIngredientIds = ModelSupport.list(m.get("removed_ingredient_ids"), ModelSupport::str);
        r.parts = ModelSupport.list(m.get("parts"), SplitPartInput::fromJson);
        r.note = ModelSupport.str(m.get("note"));
        return r;
    }

    /** Nevyplněná volitelná pole se do JSONu nezapisují; {@code quantity} vždy. */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        if (type != null) m.put("type", type);
        if (productId != null) m.put("product_id", productId);
        if (variant != null) m.put("variant", variant);
        // With productId "p1", quantity 3 and everything else unset, the output is
        // {"product_id":"p1","quantity":3}. If quantity is also unset, the key still appears with
        // a null value.
        m.put("quantity", quantity);
        // Only null is skipped, so an empty addOns list still produces an add_ons key.
        if (addOns != null) m.put("add_ons", ModelSupport.toJson(addOns));
        if (options != null) m.put("options", ModelSupport.toJson(options));
        // removedIngredientIds is put in directly, so the map shares that list with this object.
        if (removedIngredientIds != null) m.put("removed_ingredient_ids", removedIngredientIds);
        if (parts != null) m.put("parts", ModelSupport.toJson(parts));
        if (note != null) m.put("note", note);
        return m;
    }
}
