/*
 * Identifies the client application of a connection by its id, name and order channel, and
 * converts these three strings to and from a JSON object map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ConnectionClient implements JsonModel {
    public String id;
    public String name;
    public String orderChannel;

    /**
     * A null input gives null. That is how Connection.fromJson leaves client unset when the client
     * key is absent.
     */
    public static ConnectionClient fromJson(Object value) {
        if (value == null) {
            return null;
        }
        Map<String, Object> o = ModelSupport.obj(value);
        ConnectionClient model = new ConnectionClient();
        model.id = ModelSupport.str(o.get("id"));
        model.name = ModelSupport.str(o.get("name"));
        model.orderChannel = ModelSupport.str(o.get("order_channel"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("order_channel", orderChannel);
        return m;
    }
}
