/*
 * Converts one add-on applied to an order line, with its id, name and Money price, in the same
 * shape as TableMenuProductAddOn. The price is nested through Money.fromJson and
 * ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableOrderLineAddOn implements JsonModel {
    public String id;
    public String name;
    public Money price;

    public TableOrderLineAddOn() {
    }

    public static TableOrderLineAddOn fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        TableOrderLineAddOn model = new TableOrderLineAddOn();
        model.id = ModelSupport.str(o.get("id"));
        model.name = ModelSupport.str(o.get("name"));
        model.price = Money.fromJson(o.get("price"));
        return model;
    }

    /**
     * All three keys are always written, null values included.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("name", name);
        o.put("price", ModelSupport.toJson(price));
        return o;
    }
}
