/*
 * Holds one page of an order listing: fromJson rebuilds each element of the data list through
 * Order.fromJson and keeps the next_cursor string, and toJson writes both keys back.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A page of orders with the cursor of the next page. */
public final class OrderPage implements JsonModel {

    public List<Order> data;
    /**
     * Held as a string and written back unchanged; toJson puts the key whether or not it is set.
     */
    public String nextCursor;

    public OrderPage() {
    }

    public static OrderPage fromJson(Object _v) {
        if (_v == null) return null;
        Map<String, Object> _m = ModelSupport.obj(_v);
        OrderPage _out = new OrderPage();
        _out.data = ModelSupport.list(_m.get("data"), Order::fromJson);
        _out.nextCursor = ModelSupport.str(_m.get("next_cursor"));
        return _out;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> _m = new LinkedHashMap<>();
        _m.put("data", ModelSupport.toJson(this.data));
        _m.put("next_cursor", this.nextCursor);
        return _m;
    }
}
