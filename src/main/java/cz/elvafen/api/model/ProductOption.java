/*
 * Maps one selectable option between JSON and typed fields: ids, a name, two Money amounts (price
 * and basePrice), a VAT rate string and allergen strings. fromJson and toJson use matching
 * snake_case keys such as "product_id" and "base_price".
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProductOption implements JsonModel {
    public String id;
    public String productId;
    public String name;
    public Money price;
    /**
     * basePrice is read from its own "base_price" key, separate from "price"; no relation between
     * the two amounts is computed here.
     */
    public Money basePrice;
    public String vatRate;
    public List<String> allergens;

    @SuppressWarnings("unchecked")
    public static ProductOption fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        ProductOption m = new ProductOption();
        m.id = ModelSupport.str(o.get("id"));
        m.productId = ModelSupport.str(o.get("product_id"));
        m.name = ModelSupport.str(o.get("name"));
        m.price = Money.fromJson(o.get("price"));
        m.basePrice = Money.fromJson(o.get("base_price"));
        m.vatRate = ModelSupport.str(o.get("vat_rate"));
        m.allergens = ModelSupport.list(o.get("allergens"), v -> ModelSupport.str(v));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("product_id", productId);
        o.put("name", name);
        o.put("price", ModelSupport.toJson(price));
        o.put("base_price", ModelSupport.toJson(basePrice));
        o.put("vat_rate", vatRate);
        // The allergen list holds strings, so it is written as is rather than through
        // ModelSupport.toJson.
        o.put("allergens", allergens);
        return o;
    }
}
