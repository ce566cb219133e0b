/*
 * Models a whole menu payload: a currency, a generation stamp and three lists for categories,
 * products and allergens. fromJson maps each snake_case key to its camelCase field and hands every
 * list element to that element type's own fromJson. toJson reverses this through
 * ModelSupport.toJson, so nested objects are converted recursively and written in the same key
 * order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableMenu implements JsonModel {
    public String currency;
    public String generatedAt;
    public List<TableMenuCategory> categories;
    public List<TableMenuProduct> products;
    public List<Allergen> allergens;

    public TableMenu() {
    }

    public static TableMenu fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        TableMenu model = new TableMenu();
        model.currency = ModelSupport.str(o.get("currency"));
        // The wire key is generated_at while the field is generatedAt, and toJson writes the same
        // key back, so a rename has to change both methods together.
        model.generatedAt = ModelSupport.str(o.get("generated_at"));
        model.categories = ModelSupport.list(o.get("categories"), v -> TableMenuCategory.fromJson(v));
        model.products = ModelSupport.list(o.get("products"), v -> TableMenuProduct.fromJson(v));
        model.allergens = ModelSupport.list(o.get("allergens"), v -> Allergen.fromJson(v));
        return model;
    }

    /**
     * All five keys are always put, so the output map has them even when a field is null.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("currency", currency);
        o.put("generated_at", generatedAt);
        o.put("categories", ModelSupport.toJson(categories));
        o.put("products", ModelSupport.toJson(products));
        o.put("allergens", ModelSupport.toJson(allergens));
        return o;
    }
}
