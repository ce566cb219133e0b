/*
 * Models a restaurant's menu snapshot: categories, products, the daily menu and allergens, plus
 * the timestamps that bound it. fromJson turns each JSON array into a typed list by handing
 * ModelSupport.list the matching fromJson as the element converter. toJson sends each list and the
 * daily menu back through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Obsah jídelníčku – kategorie, produkty, denní menu a alergeny.
 */
public final class Catalog implements JsonModel {
    public String restaurantId;
    public String currency;
    /**
     * at, generatedAt and nextChangeAt are kept as the raw strings from the payload. Nothing here
     * parses or compares them.
     */
    public String at;
    public String generatedAt;
    public String nextChangeAt;
    public List<Category> categories;
    public List<Product> products;
    public DailyMenu dailyMenu;
    public List<Allergen> allergens;

    public static Catalog fromJson(Object value) {
        if (value == null) {
            return null;
        }
        Map<String, Object> o = ModelSupport.obj(value);
        Catalog model = new Catalog();
        model.restaurantId = ModelSupport.str(o.get("restaurant_id"));
        model.currency = ModelSupport.str(o.get("currency"));
        model.at = ModelSupport.str(o.get("at"));
        model.generatedAt = ModelSupport.str(o.get("generated_at"));
        model.nextChangeAt = ModelSupport.str(o.get("next_change_at"));
        // The lambda is the per-element converter given to ModelSupport.list, and
        // Category.fromJson returns null for a null element instead of building an empty category.
        model.categories = ModelSupport.list(o.get("categories"), v -> Category.fromJson(v));
        model.products = ModelSupport.list(o.get("products"), v -> Product.fromJson(v));
        model.dailyMenu = DailyMenu.fromJson(o.get("daily_menu"));
        model.allergens = ModelSupport.list(o.get("allergens"), v -> Allergen.fromJson(v));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        // All nine keys are written, null ones included, in declaration order.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("restaurant_id", restaurantId);
        m.put("currency", currency);
        m.put("at", at);
        m.put("generated_at", generatedAt);
        m.put("next_change_at", nextChangeAt);
        m.put("categories", ModelSupport.toJson(categories));
        m.put("products", ModelSupport.toJson(products));
        m.put("daily_menu", ModelSupport.toJson(dailyMenu));
        m.put("allergens", ModelSupport.toJson(allergens));
        return m;
    }
}
