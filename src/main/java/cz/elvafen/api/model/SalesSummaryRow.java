/*
 * One grouped line of a sales summary: a key string, a name, the revenue as Money and an order
 * count. It is converted to and from a JSON map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SalesSummaryRow implements JsonModel {
    public String key;
    public String name;
    public Money revenue;
    public Long orders;

    public static SalesSummaryRow fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        SalesSummaryRow obj = new SalesSummaryRow();
        obj.key = ModelSupport.str(m.get("key"));
        obj.name = ModelSupport.str(m.get("name"));
        obj.revenue = Money.fromJson(m.get("revenue"));
        // orders is a Long read through ModelSupport.lng, so a missing count stays null rather
        // than becoming zero.
        obj.orders = ModelSupport.lng(m.get("orders"));
        return obj;
    }

    @Override
    public Map<String, Object> toJson() {
        // The Money revenue goes through ModelSupport.toJson, while the plain string and Long
        // fields are put in the map as they are.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", this.key);
        m.put("name", this.name);
        m.put("revenue", ModelSupport.toJson(this.revenue));
        m.put("orders", this.orders);
        return m;
    }
}
