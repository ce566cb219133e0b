/*
 * Models an application's connection to an account: the client, the granted scopes, the linked
 * restaurant IDs, the settings and the device. fromJson uses ConnectionClient, ConnectionSettings
 * and Device parsing for the nested objects and reads the two string arrays as lists of strings.
 * toJson writes the nested objects back through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Propojení aplikace s účtem: klient, oprávnění, provozovny a nastavení.
 */
public final class Connection implements JsonModel {
    public String id;
    public ConnectionClient client;
    public String accountId;
    /**
     * scopes and restaurantIds are lists of plain strings, and each element is converted with
     * ModelSupport.str.
     */
    public List<String> scopes;
    public List<String> restaurantIds;
    public ConnectionSettings settings;
    public String createdAt;
    public Device device;

    public static Connection fromJson(Object value) {
        if (value == null) {
            return null;
        }
        Map<String, Object> o = ModelSupport.obj(value);
        Connection model = new Connection();
        model.id = ModelSupport.str(o.get("id"));
        model.client = ConnectionClient.fromJson(o.get("client"));
        model.accountId = ModelSupport.str(o.get("account_id"));
        model.scopes = ModelSupport.list(o.get("scopes"), v -> ModelSupport.str(v));
        model.restaurantIds = ModelSupport.list(o.get("restaurant_ids"), v -> ModelSupport.str(v));
        model.settings = ConnectionSettings.fromJson(o.get("settings"));
        model.createdAt = ModelSupport.str(o.get("created_at"));
        model.device = Device.fromJson(o.get("device"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        // All eight keys are always written, nulls included.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("client", ModelSupport.toJson(client));
        m.put("account_id", accountId);
        // The two string lists are put as the list objects themselves, not through
        // ModelSupport.toJson, so the result shares them with this instance.
        m.put("scopes", scopes);
        m.put("restaurant_ids", restaurantIds);
        m.put("settings", ModelSupport.toJson(settings));
        m.put("created_at", createdAt);
        m.put("device", ModelSupport.toJson(device));
        return m;
    }
}
