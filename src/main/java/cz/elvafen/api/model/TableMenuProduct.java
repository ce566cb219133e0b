/*
 * Describes one orderable menu product with its price, options and flags. fromJson reads each
 * snake_case key into its camelCase field, delegating price to Money.fromJson and each list
 * element to the nested type's fromJson. toJson writes every key back in declaration order and
 * nests objects through ModelSupport.toJson, so nothing is dropped in either direction.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableMenuProduct implements JsonModel {
    public String id;
    public String categoryId;
    public String name;
    public String description;
    public String imageUrl;
    public Money price;
    public Long weight;
    public List<String> allergens;
    public List<TableMenuProductAddOn> addOns;
    public List<RemovableIngredient> removableIngredients;
    public Boolean available;
    public Boolean ageRestricted;
    public Long position;

    public TableMenuProduct() {
    }

    public static TableMenuProduct fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        TableMenuProduct model = new TableMenuProduct();
        model.id = ModelSupport.str(o.get("id"));
        model.categoryId = ModelSupport.str(o.get("category_id"));
        model.name = ModelSupport.str(o.get("name"));
        model.description = ModelSupport.str(o.get("description"));
        model.imageUrl = ModelSupport.str(o.get("image_url"));
        model.price = Money.fromJson(o.get("price"));
        model.weight = ModelSupport.lng(o.get("weight"));
        // allergens holds plain strings, not Allergen objects, so each element goes through
        // ModelSupport.str, and toJson puts the list itself rather than passing it through
        // ModelSupport.toJson.
        model.allergens = ModelSupport.list(o.get("allergens"), v -> ModelSupport.str(v));
        model.addOns = ModelSupport.list(o.get("add_ons"), v -> TableMenuProductAddOn.fromJson(v));
        model.removableIngredients = ModelSupport.list(o.get("removable_ingredients"), v -> RemovableIngredient.fromJson(v));
        // available and ageRestricted are boxed Booleans that stay null on a model built with the
        // no-argument constructor, so readers must treat null as distinct from false.
        model.available = ModelSupport.bool(o.get("available"));
        model.ageRestricted = ModelSupport.bool(o.get("age_restricted"));
        model.position = ModelSupport.lng(o.get("position"));
        return model;
    }

    /**
     * Unlike the input models, every key is written even when its field is null, so the output map
     * always holds all thirteen keys.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("category_id", categoryId);
        o.put("name", name);
        o.put("description", description);
        o.put("image_url", imageUrl);
        o.put("price", ModelSupport.toJson(price));
        o.put("weight", weight);
        o.put("allergens", allergens);
        o.put("add_ons", ModelSupport.toJson(addOns));
        o.put("removable_ingredients", ModelSupport.toJson(removableIngredients));
        o.put("available", available);
        o.put("age_restricted", ageRestricted);
        o.put("position", position);
        return o;
    }
}
