/*
 * Maps a kitchen order line between a decoded JSON object and typed public fields. fromJson reads
 * each snake_case key through ModelSupport converters or nested fromJson factories, and toJson
 * writes the same keys back into an insertion-ordered map. Category, size, prices and modifiers
 * are delegated to their own model classes, so renaming a key means changing both directions here
 * and possibly the nested type. No field is validated, and each absent key just leaves its field
 * with whatever the converter returns for a missing value.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Schema <code>KitchenItem</code>. */
public final class KitchenItem implements JsonModel {
    /** Položka - ID */
    public String id;
    /**
     * Read from product_id; each camelCase field maps to a snake_case key in both directions.
     */
    public String productId;
    /** Položka - Název */
    public String name;
    public String kitchenName;
    public String note;
    /**
     * Boxed, so it can hold null, and toJson then writes an explicit null under quantity.
     */
    public Double quantity;

    public String kind;
    public String charge;
    public Long course;
    public KitchenItemCategory category;
    public Boolean fromDailyMenu;

    public String stationId;
    /** Položka - Stav */
    public String status;
    public Boolean handedOut;
    public Long part;
    public KitchenItemSize size;
    public Money unitPrice;
    public Money packagingPrice;
    public Money discount;
    public Boolean gift;
    public String vatRate;
    /** Položka - Odebrané ingredience */
    public List<String> removedIngredients;
    /**
     * Elements are built by KitchenModifier.fromJson, and toJson hands the whole list back to
     * ModelSupport.toJson.
     */
    public List<KitchenModifier> modifiers;

    public KitchenItem() {
    }

    /**
     * Returns null for a null input rather than an empty item, so callers must null-check. Any
     * other value goes through ModelSupport.obj to get the key map before the fields are read.
     */
    public static KitchenItem fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        KitchenItem r = new KitchenItem();
        r.id = ModelSupport.str(m.get("id"));
        r.productId = ModelSupport.str(m.get("product_id"));
        r.name = ModelSupport.str(m.get("name"));
        r.kitchenName = ModelSupport.str(m.get("kitchen_name"));
        r.note = ModelSupport.str(m.get("note"));
        r.quantity = ModelSupport.dbl(m.get("quantity"));
        r.kind = ModelSupport.str(m.get("kind"));
        r.charge = ModelSupport.str(m.get("charge"));
        r.course = ModelSupport.lng(m.get("course"));
        r.category = KitchenItemCategory.fromJson(m.get("category"));
        r.fromDailyMenu = ModelSupport.bool(m.get("from_daily_menu"));
        r.stationId = ModelSupport.str(m.get("station_id"));
        r.status = ModelSupport.str(m.get("status"));
        r.handedOut = ModelSupport.bool(m.get("handed_out"));
        r.part = ModelSupport.lng(m.get("part"));
        r.size = KitchenItemSize.fromJson(m.get("size"));
        r.unitPrice = Money.fromJson(m.get("unit_price"));
        r.packagingPrice = Money.fromJson(m.get("packaging_price"));
        r.discount = Money.fromJson(m.get("discount"));
        r.gift = ModelSupport.bool(m.get("gift"));
        r.vatRate = ModelSupport.str(m.get("vat_rate"));
        // Each element uses ModelSupport.str, the same converter as the scalar string fields.
        r.removedIngredients = ModelSupport.list(m.get("removed_ingredients"), ModelSupport::str);
        r.modifiers = ModelSupport.list(m.get("modifiers"), KitchenModifier::fromJson);
        return r;
    }

    /**
     * Always writes every key, including those whose field is null. The LinkedHashMap keeps the
     * keys in the order of the put calls, which follows the field declarations.
     */
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", this.id);
        m.put("product_id", this.productId);
        m.put("name", this.name);
        m.put("kitchen_name", this.kitchenName);
        m.put("note", this.note);
        m.put("quantity", this.quantity);
        m.put("kind", this.kind);
        m.put("charge", this.charge);
        m.put("course", this.course);
        // Nested objects go through ModelSupport.toJson, while scalar fields are put as they are.
        m.put("category", ModelSupport.toJson(this.category));
        m.put("from_daily_menu", this.fromDailyMenu);
        m.put("station_id", this.stationId);
        m.put("status", this.status);
        m.put("handed_out", this.handedOut);
        m.put("part", this.part);
        m.put("size", ModelSupport.toJson(this.size));
        m.put("unit_price", ModelSupport.toJson(this.unitPrice));
        m.put("packaging_price", ModelSupport.toJson(this.packagingPrice));
        m.put("discount", ModelSupport.toJson(this.discount));
        m.put("gift", this.gift);
        m.put("vat_rate", this.vatRate);
        // The string list is put by reference without a conversion pass, so the returned map and
        // this item share the same list instance.
        m.put("removed_ingredients", this.removedIngredients);
        m.put("modifiers", ModelSupport.toJson(this.modifiers));
        return m;
    }
}
