/*
 * Uses the same keys as TableOrderLine, but with MoneyInput for the amounts and dedicated add-on
 * and removed-ingredient types. fromJson reads all seven keys. toJson always writes product_id,
 * name, quantity, unit_price and total, and writes add_ons and removed_ingredients only when those
 * lists are non-null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableOrderLineState implements JsonModel {
    public String productId;
    public String name;
    public Long quantity;
    public List<TableOrderLineStateAddOn> addOns;
    /**
     * removedIngredients uses TableOrderLineStateRemovedIngredient rather than the
     * RemovableIngredient held by TableOrderLine, so the two line types can differ in ingredient
     * shape.
     */
    public List<TableOrderLineStateRemovedIngredient> removedIngredients;
    public MoneyInput unitPrice;
    public MoneyInput total;

    public TableOrderLineState() {
    }

    public static TableOrderLineState fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        TableOrderLineState model = new TableOrderLineState();
        model.productId = ModelSupport.str(o.get("product_id"));
        model.name = ModelSupport.str(o.get("name"));
        model.quantity = ModelSupport.lng(o.get("quantity"));
        model.addOns = ModelSupport.list(o.get("add_ons"), v -> TableOrderLineStateAddOn.fromJson(v));
        model.removedIngredients = ModelSupport.list(o.get("removed_ingredients"), v -> TableOrderLineStateRemovedIngredient.fromJson(v));
        model.unitPrice = MoneyInput.fromJson(o.get("unit_price"));
        model.total = MoneyInput.fromJson(o.get("total"));
        return model;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("product_id", productId);
        o.put("name", name);
        o.put("quantity", quantity);
        if (addOns != null) o.put("add_ons", ModelSupport.toJson(addOns));
        if (removedIngredients != null) o.put("removed_ingredients", ModelSupport.toJson(removedIngredients));
        // unit_price and total are put unconditionally, so their keys are present even when the
        // fields are null, unlike the two lists above.
        o.put("unit_price", ModelSupport.toJson(unitPrice));
        o.put("total", ModelSupport.toJson(total));
        return o;
    }
}
