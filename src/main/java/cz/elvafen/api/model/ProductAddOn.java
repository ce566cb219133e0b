/*
 * Maps an add-on entry between JSON and typed fields: a referenced productId, a name, a Money
 * price, a vatRate string and a list of allergen strings. Reading and writing use the same
 * snake_case keys. The only nested model is the price, which goes through Money.fromJson and
 * ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProductAddOn implements JsonModel {
    public String productId;
    public String name;
    public Money price;
    /**
     * vatRate stays a String; it is neither parsed nor validated here.
     */
    public String vatRate;
    public List<String> allergens;

    @SuppressWarnings("unchecked")
    public static ProductAddOn fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        ProductAddOn m = new ProductAddOn();
        m.productId = ModelSupport.str(o.get("product_id"));
        m.name = ModelSupport.str(o.get("name"));
        m.price = Money.fromJson(o.get("price"));
        m.vatRate = ModelSupport.str(o.get("vat_rate"));
        m.allergens = ModelSupport.list(o.get("allergens"), v -> ModelSupport.str(v));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("product_id", productId);
        o.put("name", name);
        o.put("price", ModelSupport.toJson(price));
        o.put("vat_rate", vatRate);
        o.put("allergens", allergens);
        return o;
    }
}
