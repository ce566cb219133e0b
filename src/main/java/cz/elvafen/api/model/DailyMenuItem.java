/*
 * Describes a full menu entry: product id, name, description, price as Money, VAT rate as text,
 * allergens, image URL and an every-day flag. fromJson parses price through Money.fromJson and
 * allergens as a list of strings. toJson writes all keys, nulls included.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Položka denního menu */
public final class DailyMenuItem implements JsonModel {
    public String productId;
    public String name;
    public String description;
    public Money price;
    /** Sazba DPH. */
    public String vatRate;
    public List<String> allergens;
    public String imageUrl;
    public Boolean everyDay;

    public static DailyMenuItem fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        DailyMenuItem m = new DailyMenuItem();
        m.productId = ModelSupport.str(o.get("product_id"));
        m.name = ModelSupport.str(o.get("name"));
        m.description = ModelSupport.str(o.get("description"));
        m.price = Money.fromJson(o.get("price"));
        m.vatRate = ModelSupport.str(o.get("vat_rate"));
        // Allergens are a list of plain strings, read element by element with ModelSupport.str.
        m.allergens = ModelSupport.list(o.get("allergens"), ModelSupport::str);
        m.imageUrl = ModelSupport.str(o.get("image_url"));
        m.everyDay = ModelSupport.bool(o.get("every_day"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("product_id", productId);
        m.put("name", name);
        m.put("description", description);
        m.put("price", ModelSupport.toJson(price));
        m.put("vat_rate", vatRate);
        // The allergen list is put as is, without ModelSupport.toJson, since its elements are
        // already strings. price is a model object, so it goes through ModelSupport.toJson.
        m.put("allergens", allergens);
        m.put("image_url", imageUrl);
        m.put("every_day", everyDay);
        return m;
    }
}
