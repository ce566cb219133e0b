/*
 * Represents one journal event: a common envelope of ids, an API version, a sequence number and an
 * occurred_at string, plus a free-form data map whose contents vary with the type. fromJson copies
 * each snake_case key into its field. toJson rebuilds the map in the same key order, so parsing
 * and then serializing keeps the envelope layout.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Zapis v journalu událostí. */
public final class Event implements JsonModel {
    /** Identifikátor události */
    public String id;
    /** Verze API */
    public String apiVersion;
    /** Pořadové číslo události */
    public Long sequence;
    public String type;
    public String occurredAt;
    /** Připojení, do kterého událost patří */
    public String connectionId;
    public String accountId;
    /** Id provozovny */
    public String restaurantId;
    /** Mapa specifická pro typ události */
    public Map<String, Object> data;

    public static Event fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> v = ModelSupport.obj(value);
        Event m = new Event();
        m.id = ModelSupport.str(v.get("id"));
        m.apiVersion = ModelSupport.str(v.get("api_version"));
        // sequence is read through ModelSupport.lng into a boxed Long, so it holds 64-bit counters
        // and the field itself can be null.
        m.sequence = ModelSupport.lng(v.get("sequence"));
        m.type = ModelSupport.str(v.get("type"));
        m.occurredAt = ModelSupport.str(v.get("occurred_at"));
        m.connectionId = ModelSupport.str(v.get("connection_id"));
        m.accountId = ModelSupport.str(v.get("account_id"));
        m.restaurantId = ModelSupport.str(v.get("restaurant_id"));
        // Each value in data passes through ModelSupport.any instead of a typed fromJson, so no
        // model class is bound to the payload here.
        m.data = ModelSupport.map(v.get("data"), (Object x) -> ModelSupport.any(x));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> source = new LinkedHashMap<>();
        source.put("id", id);
        source.put("api_version", apiVersion);
        source.put("sequence", sequence);
        source.put("type", type);
        source.put("occurred_at", occurredAt);
        source.put("connection_id", connectionId);
        source.put("account_id", accountId);
        source.put("restaurant_id", restaurantId);
        // data is put back directly without ModelSupport.toJson, so whatever objects the map holds
        // end up in the output map unchanged.
        source.put("data", data);
        return source;
    }
}
