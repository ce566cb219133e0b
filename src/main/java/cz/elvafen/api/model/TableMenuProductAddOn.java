/*
 * Converts one add-on offered for a menu product, with an id, a name and a Money price. The price
 * is parsed by Money.fromJson and written back through ModelSupport.toJson, so it stays a nested
 * map on the wire.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableMenuProductAddOn implements JsonModel {
    public String id;
    public String name;
    public Money price;

    public TableMenuProductAddOn() {
    }

    public static TableMenuProductAddOn fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        TableMenuProductAddOn model = new TableMenuProductAddOn();
        model.id = ModelSupport.str(o.get("id"));
        model.name = ModelSupport.str(o.get("name"));
        model.price = Money.fromJson(o.get("price"));
        return model;
    }

    /**
     * All three keys are always present in the output map, with null values when the fields are
     * unset.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("name", name);
        o.put("price", ModelSupport.toJson(price));
        return o;
    }
}
