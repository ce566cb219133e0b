/*
 * Represents one priced line of a TableOrder: the product reference and name, a quantity, the
 * add-ons and removed ingredients with their details, and Money amounts for unit price and line
 * total. toJson writes all seven keys in declaration order, including those whose fields are null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableOrderLine implements JsonModel {
    public String productId;
    public String name;
    public Long quantity;
    public List<TableOrderLineAddOn> addOns;
    /**
     * removedIngredients holds full RemovableIngredient objects, whereas TableOrderLineInput and
     * TableOrderApplyInputLine carry only ingredient id strings.
     */
    public List<RemovableIngredient> removedIngredients;
    public Money unitPrice;
    /**
     * unitPrice and total are read independently from the map. This class never computes total
     * from quantity and unit price, so the two need not agree.
     */
    public Money total;

    public TableOrderLine() {
    }

    public static TableOrderLine fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        TableOrderLine model = new TableOrderLine();
        model.productId = ModelSupport.str(o.get("product_id"));
        model.name = ModelSupport.str(o.get("name"));
        model.quantity = ModelSupport.lng(o.get("quantity"));
        model.addOns = ModelSupport.list(o.get("add_ons"), v -> TableOrderLineAddOn.fromJson(v));
        model.removedIngredients = ModelSupport.list(o.get("removed_ingredients"), v -> RemovableIngredient.fromJson(v));
        model.unitPrice = Money.fromJson(o.get("unit_price"));
        model.total = Money.fromJson(o.get("total"));
        return model;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("product_id", productId);
        o.put("name", name);
        o.put("quantity", quantity);
        o.put("add_ons", ModelSupport.toJson(addOns));
        o.put("removed_ingredients", ModelSupport.toJson(removedIngredients));
        o.put("unit_price", ModelSupport.toJson(unitPrice));
        o.put("total", ModelSupport.toJson(total));
        return o;
    }
}
