/*
 * The customer as shown on a returned Order, a customer id plus name, phone and email, converted
 * to and from a JSON object map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OrderCustomer implements JsonModel {
    public String customerId;
    public String name;
    public String phone;
    public String email;

    public static OrderCustomer fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        OrderCustomer x = new OrderCustomer();
        x.customerId = ModelSupport.str(m.get("customer_id"));
        x.name = ModelSupport.str(m.get("name"));
        x.phone = ModelSupport.str(m.get("phone"));
        x.email = ModelSupport.str(m.get("email"));
        return x;
    }

    @Override
    public Map<String, Object> toJson() {
        // All four keys are always written, including null ones, in contrast to
        // OrderCustomerInput, which omits an unset phone or email.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("customer_id", customerId);
        o.put("name", name);
        o.put("phone", phone);
        o.put("email", email);
        return o;
    }
}
