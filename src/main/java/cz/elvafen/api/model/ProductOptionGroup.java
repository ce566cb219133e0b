/*
 * Groups ProductOption entries under an id and name, together with four quantity limits: minimum,
 * maximum, per-option maximum and an included quantity. fromJson reads the limits as Longs and
 * each option through ProductOption.fromJson. toJson writes them back under the same keys, with
 * options serialized through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProductOptionGroup implements JsonModel {
    public String id;
    public String name;
    public Long minQuantity;
    public Long maxQuantity;
    public Long maxPerOption;
    public Long includedQuantity;
    public List<ProductOption> options;

    @SuppressWarnings("unchecked")
    public static ProductOptionGroup fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        ProductOptionGroup m = new ProductOptionGroup();
        m.id = ModelSupport.str(o.get("id"));
        m.name = ModelSupport.str(o.get("name"));
        // The four limits are stored exactly as received; this class does not check that the
        // minimum is at most the maximum or that any value is non-negative.
        m.minQuantity = ModelSupport.lng(o.get("min_quantity"));
        m.maxQuantity = ModelSupport.lng(o.get("max_quantity"));
        m.maxPerOption = ModelSupport.lng(o.get("max_per_option"));
        m.includedQuantity = ModelSupport.lng(o.get("included_quantity"));
        m.options = ModelSupport.list(o.get("options"), v -> ProductOption.fromJson(v));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("name", name);
        o.put("min_quantity", minQuantity);
        o.put("max_quantity", maxQuantity);
        o.put("max_per_option", maxPerOption);
        o.put("included_quantity", includedQuantity);
        o.put("options", ModelSupport.toJson(options));
        return o;
    }
}
