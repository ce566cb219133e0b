/*
 * Describes an add-on attached to a tab line: its product id, its name and its unit price as a
 * Money value. The price is converted through Money.fromJson and ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TabLineAddOn implements JsonModel {
    public String productId;
    public String name;
    public Money unitPrice;

    public static TabLineAddOn fromJson(final Object raw) {
        // A null input yields null, not an empty add-on.
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final TabLineAddOn r = new TabLineAddOn();
        r.productId = ModelSupport.str(m.get("product_id"));
        r.name = ModelSupport.str(m.get("name"));
        r.unitPrice = Money.fromJson(m.get("unit_price"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        // All three keys are always written, with unit_price set to whatever ModelSupport.toJson
        // returns for a null Money.
        final Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("product_id", this.productId);
        m.put("name", this.name);
        m.put("unit_price", ModelSupport.toJson(this.unitPrice));
        return m;
    }
}
