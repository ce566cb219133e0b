/*
 * Names a single add-on for a requested tab line by its product id alone. TabLineAddOn, the
 * matching output-side class, also carries a name and a unit price.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TabInputItemAddOn implements JsonModel {
    public String productId;

    public static TabInputItemAddOn fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final TabInputItemAddOn r = new TabInputItemAddOn();
        r.productId = ModelSupport.str(m.get("product_id"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("product_id", this.productId);
        return m;
    }
}
