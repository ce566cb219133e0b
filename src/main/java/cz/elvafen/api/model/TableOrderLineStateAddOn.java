/*
 * Converts one add-on of an order line state, with an id, a name and a MoneyInput price instead of
 * the Money used by TableOrderLineAddOn. The price goes through MoneyInput.fromJson and back
 * through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableOrderLineStateAddOn implements JsonModel {
    public String id;
    public String name;
    public MoneyInput price;

    public TableOrderLineStateAddOn() {
    }

    public static TableOrderLineStateAddOn fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        TableOrderLineStateAddOn model = new TableOrderLineStateAddOn();
        model.id = ModelSupport.str(o.get("id"));
        model.name = ModelSupport.str(o.get("name"));
        model.price = MoneyInput.fromJson(o.get("price"));
        return model;
    }

    /**
     * Every key is written whether or not its field is null, unlike the optional lists of
     * TableOrderLineState.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("name", name);
        o.put("price", ModelSupport.toJson(price));
        return o;
    }
}
