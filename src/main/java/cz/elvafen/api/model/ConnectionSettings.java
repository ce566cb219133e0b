/*
 * Holds a connection's settings, here a single customer_messages string, and converts it to and
 * from a JSON object map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ConnectionSettings implements JsonModel {
    public String customerMessages;

    public static ConnectionSettings fromJson(Object value) {
        if (value == null) {
            return null;
        }
        Map<String, Object> o = ModelSupport.obj(value);
        ConnectionSettings model = new ConnectionSettings();
        model.customerMessages = ModelSupport.str(o.get("customer_messages"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        // The key is written even when customerMessages is null, so the map always has exactly one
        // entry.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("customer_messages", customerMessages);
        return m;
    }
}
