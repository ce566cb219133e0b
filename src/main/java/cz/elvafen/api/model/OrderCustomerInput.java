/*
 * Customer details sent with a new order, without the customer id that OrderCustomer carries,
 * converted to and from a JSON object map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Guest/customer details of an order being created. */
public final class OrderCustomerInput implements JsonModel {
    public String name;
    public String phone;
    public String email;

    public static OrderCustomerInput fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        OrderCustomerInput x = new OrderCustomerInput();
        x.name = ModelSupport.str(m.get("name"));
        x.phone = ModelSupport.str(m.get("phone"));
        x.email = ModelSupport.str(m.get("email"));
        return x;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        // name is written even when null, while phone and email are added only when set; a
        // customer with just a name becomes a one-key map.
        o.put("name", name);
        if (phone != null) o.put("phone", phone);
        if (email != null) o.put("email", email);
        return o;
    }
}
