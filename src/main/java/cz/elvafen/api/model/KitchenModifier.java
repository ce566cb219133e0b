/*
 * Maps one modifier of a kitchen item between a JSON key map and public fields, with the same
 * converters and key names as KitchenItem. It carries the same pricing, status and ingredient
 * fields as an item. It has no course, category, daily-menu flag, station or modifier list, so
 * modifiers cannot nest. KitchenItem builds each element of its modifier list here and passes that
 * list to ModelSupport.toJson when it is written.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Schema <code>KitchenModifier</code>. */
public final class KitchenModifier implements JsonModel {
    /** Modifikátor - ID */
    public String id;
    /** Modifikátor - Účtováno jako */
    public String charge;
    public String productId;
    /** Modifikátor - Název */
    public String name;
    public String kitchenName;
    public String note;
    /**
     * Boxed, so a null here is written out by toJson as an explicit null.
     */
    public Double quantity;
    public String kind;
    /** Modifikátor - Stav */
    public String status;
    public Boolean handedOut;
    public Long part;
    /**
     * Uses the same KitchenItemSize shape as items.
     */
    public KitchenItemSize size;
    public Money unitPrice;
    public Money packagingPrice;
    public Money discount;
    public Boolean gift;
    public String vatRate;
    /** Modifikátor - Odebrané ingredience */
    public List<String> removedIngredients;

    public KitchenModifier() {
    }

    /**
     * A null value becomes a null modifier rather than an empty one. Any other input is turned
     * into a key map by ModelSupport.obj.
     */
    public static KitchenModifier fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        KitchenModifier r = new KitchenModifier();
        r.id = ModelSupport.str(m.get("id"));
        r.charge = ModelSupport.str(m.get("charge"));
        r.productId = ModelSupport.str(m.get("product_id"));
        r.name = ModelSupport.str(m.get("name"));
        r.kitchenName = ModelSupport.str(m.get("kitchen_name"));
        r.note = ModelSupport.str(m.get("note"));
        r.quantity = ModelSupport.dbl(m.get("quantity"));
        r.kind = ModelSupport.str(m.get("kind"));
        r.status = ModelSupport.str(m.get("status"));
        r.handedOut = ModelSupport.bool(m.get("handed_out"));
        r.part = ModelSupport.lng(m.get("part"));
        r.size = KitchenItemSize.fromJson(m.get("size"));
        r.unitPrice = Money.fromJson(m.get("unit_price"));
        r.packagingPrice = Money.fromJson(m.get("packaging_price"));
        r.discount = Money.fromJson(m.get("discount"));
        r.gift = ModelSupport.bool(m.get("gift"));
        r.vatRate = ModelSupport.str(m.get("vat_rate"));
        r.removedIngredients = ModelSupport.list(m.get("removed_ingredients"), ModelSupport::str);
        return r;
    }

    /**
     * Emits every key in declaration order, so charge comes second here while it follows kind in
     * KitchenItem's map.
     */
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", this.id);
        m.put("charge", this.charge);
        m.put("product_id", this.productId);
        m.put("name", this.name);
        m.put("kitchen_name", this.kitchenName);
        m.put("note", this.note);
        m.put("quantity", this.quantity);
        m.put("kind", this.kind);
        m.put("status", this.status);
        m.put("handed_out", this.handedOut);
        m.put("part", this.part);
        m.put("size", ModelSupport.toJson(this.size));
        m.put("unit_price", ModelSupport.toJson(this.unitPrice));
        m.put("packaging_price", ModelSupport.toJson(this.packagingPrice));
        m.put("discount", ModelSupport.toJson(this.discount));
        m.put("gift", this.gift);
        m.put("vat_rate", this.vatRate);
        // The ingredient list is put by reference, so the map and this modifier share it.
        m.put("removed_ingredients", this.removedIngredients);
        return m;
    }
}
