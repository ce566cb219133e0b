/*
 * Typed form of a catalog product with about two dozen fields. They cover strings, Money amounts,
 * counts, string lists, nested objects, lists of add-ons, option groups and removable ingredients,
 * and a string-to-string metadata map. fromJson builds an instance key by key, parsing each nested
 * value with its own type's fromJson. toJson emits every field under the same snake_case key in
 * declaration order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Product implements JsonModel {
    public String id;
    public String categoryId;
    public String name;
    public String description;
    public String imageUrl;
    public Money price;
    public String vatRate;
    public Money packagingFee;
    public Long weight;
    public List<String> allergens;
    public List<String> labels;
    public Boolean ageRestricted;
    public List<ProductAddOn> addOns;
    public List<ProductOptionGroup> optionGroups;
    public List<RemovableIngredient> removableIngredients;
    public ProductSplit split;
    public Money halfPrice;
    public Long position;
    public String ean;
    public String kitchenName;
    public ProductSize size;
    public PosProductInfo pos;
    public String externalId;
    /**
     * Only string values are kept; each metadata value passes through ModelSupport.str in
     * fromJson.
     */
    public Map<String, String> metadata;

    @SuppressWarnings("unchecked")
    public static Product fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        Product m = new Product();
        m.id = ModelSupport.str(o.get("id"));
        m.categoryId = ModelSupport.str(o.get("category_id"));
        m.name = ModelSupport.str(o.get("name"));
        m.description = ModelSupport.str(o.get("description"));
        m.imageUrl = ModelSupport.str(o.get("image_url"));
        // Money amounts go through Money.fromJson, while lists of model objects go through
        // ModelSupport.list with the element type's fromJson as the converter.
        m.price = Money.fromJson(o.get("price"));
        m.vatRate = ModelSupport.str(o.get("vat_rate"));
        m.packagingFee = Money.fromJson(o.get("packaging_fee"));
        m.weight = ModelSupport.lng(o.get("weight"));
        // Both string lists are converted element by element with ModelSupport.str.
        m.allergens = ModelSupport.list(o.get("allergens"), v -> ModelSupport.str(v));
        m.labels = ModelSupport.list(o.get("labels"), v -> ModelSupport.str(v));
        m.ageRestricted = ModelSupport.bool(o.get("age_restricted"));
        m.addOns = ModelSupport.list(o.get("add_ons"), v -> ProductAddOn.fromJson(v));
        m.optionGroups = ModelSupport.list(o.get("option_groups"), v -> ProductOptionGroup.fromJson(v));
        m.removableIngredients = ModelSupport.list(o.get("removable_ingredients"), v -> RemovableIngredient.fromJson(v));
        m.split = ProductSplit.fromJson(o.get("split"));
        // The top-level "half_price" is read independently of the "half_price" inside "split";
        // nothing here copies one into the other or checks that they agree.
        m.halfPrice = Money.fromJson(o.get("half_price"));
        m.position = ModelSupport.lng(o.get("position"));
        m.ean = ModelSupport.str(o.get("ean"));
        m.kitchenName = ModelSupport.str(o.get("kitchen_name"));
        m.size = ProductSize.fromJson(o.get("size"));
        m.pos = PosProductInfo.fromJson(o.get("pos"));
        m.externalId = ModelSupport.str(o.get("external_id"));
        m.metadata = ModelSupport.map(o.get("metadata"), v -> ModelSupport.str(v));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // A LinkedHashMap keeps keys in insertion order, so the resulting object lists fields in
        // the order of the puts below.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("category_id", categoryId);
        o.put("name", name);
        o.put("description", description);
        o.put("image_url", imageUrl);
        o.put("price", ModelSupport.toJson(price));
        o.put("vat_rate", vatRate);
        o.put("packaging_fee", ModelSupport.toJson(packagingFee));
        o.put("weight", weight);
        // allergens, labels and, further down, metadata hold only strings, so they go into the map
        // directly; the nested model values go through ModelSupport.toJson instead.
        o.put("allergens", allergens);
        o.put("labels", labels);
        o.put("age_restricted", ageRestricted);
        o.put("add_ons", ModelSupport.toJson(addOns));
        o.put("option_groups", ModelSupport.toJson(optionGroups));
        o.put("removable_ingredients", ModelSupport.toJson(removableIngredients));
        o.put("split", ModelSupport.toJson(split));
        o.put("half_price", ModelSupport.toJson(halfPrice));
        o.put("position", position);
        o.put("ean", ean);
        o.put("kitchen_name", kitchenName);
        o.put("size", ModelSupport.toJson(size));
        o.put("pos", ModelSupport.toJson(pos));
        o.put("external_id", externalId);
        o.put("metadata", metadata);
        return o;
    }
}
