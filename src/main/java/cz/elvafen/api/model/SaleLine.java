/*
 * Converts one sale line between a decoded JSON object and typed fields. fromJson reads each
 * snake_case key into its camelCase field and hands the four price amounts to Money.fromJson.
 * toJson writes the same keys back in a fixed order, with the Money fields passed through
 * ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SaleLine implements JsonModel {
    public String type;
    public String productId;
    public String name;
    public Double quantity;
    public Money unitPrice;
    public Money packagingUnitPrice;
    public Money discountPerUnit;
    public String vatRate;
    public Money total;

    /**
     * A null input returns null, so an absent line stays absent. Otherwise every field is filled,
     * and a missing key reaches its helper as null because Map.get gives null for it.
     */
    public static SaleLine fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        SaleLine obj = new SaleLine();
        obj.type = ModelSupport.str(m.get("type"));
        obj.productId = ModelSupport.str(m.get("product_id"));
        obj.name = ModelSupport.str(m.get("name"));
        // The quantity is kept as a Double, not a whole-number type, so a line can carry a part
        // quantity.
        obj.quantity = ModelSupport.dbl(m.get("quantity"));
        obj.unitPrice = Money.fromJson(m.get("unit_price"));
        obj.packagingUnitPrice = Money.fromJson(m.get("packaging_unit_price"));
        obj.discountPerUnit = Money.fromJson(m.get("discount_per_unit"));
        obj.vatRate = ModelSupport.str(m.get("vat_rate"));
        obj.total = Money.fromJson(m.get("total"));
        return obj;
    }

    @Override
    public Map<String, Object> toJson() {
        // The LinkedHashMap keeps insertion order, so keys always come out from type to total as
        // listed. Every key is written even when its field is null.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", this.type);
        m.put("product_id", this.productId);
        m.put("name", this.name);
        m.put("quantity", this.quantity);
        m.put("unit_price", ModelSupport.toJson(this.unitPrice));
        m.put("packaging_unit_price", ModelSupport.toJson(this.packagingUnitPrice));
        m.put("discount_per_unit", ModelSupport.toJson(this.discountPerUnit));
        m.put("vat_rate", this.vatRate);
        m.put("total", ModelSupport.toJson(this.total));
        return m;
    }
}
