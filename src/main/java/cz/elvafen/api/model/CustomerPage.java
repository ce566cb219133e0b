/*
 * Maps one cursor-paginated page of customers. fromJson turns the data array into Customer objects
 * via Customer.fromJson and keeps next_cursor as text. toJson converts each customer back through
 * ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Kurzorově stránkovaný výpis zákazníků */
public final class CustomerPage implements JsonModel {
    public List<Customer> data;
    /** Kurzor pro další stránku. */
    public String nextCursor;

    public static CustomerPage fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        CustomerPage m = new CustomerPage();
        m.data = ModelSupport.list(o.get("data"), Customer::fromJson);
        m.nextCursor = ModelSupport.str(o.get("next_cursor"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", ModelSupport.toJson(data));
        // next_cursor is always written, even when null, so the key is present on every page.
        m.put("next_cursor", nextCursor);
        return m;
    }
}
