/*
 * Wraps a list of ProductionAction under a single "data" key. fromJson converts each element with
 * ProductionAction.fromJson through ModelSupport.list, and toJson serializes the list back through
 * ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProductionActionList implements JsonModel {
    public List<ProductionAction> data;

    @SuppressWarnings("unchecked")
    public static ProductionActionList fromJson(Object value) {
        // A null input returns null rather than a wrapper whose data list is empty.
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        ProductionActionList m = new ProductionActionList();
        m.data = ModelSupport.list(o.get("data"), v -> ProductionAction.fromJson(v));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("data", ModelSupport.toJson(data));
        return o;
    }
}
