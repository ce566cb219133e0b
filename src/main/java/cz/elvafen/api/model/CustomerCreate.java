/*
 * Builds the request body for creating a customer and can also read one back from a map. phone is
 * always written, while name, email, external_id and metadata appear only when set. An unset
 * optional field is therefore absent rather than null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Vytvoření zákazníka */
public final class CustomerCreate implements JsonModel {
    public String phone;
    public String name;
    public String email;
    public String externalId;
    /** Volná metadata s textovými hodnotami. */
    public Map<String, String> metadata;

    public static CustomerCreate fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        CustomerCreate m = new CustomerCreate();
        m.phone = ModelSupport.str(o.get("phone"));
        m.name = ModelSupport.str(o.get("name"));
        m.email = ModelSupport.str(o.get("email"));
        m.externalId = ModelSupport.str(o.get("external_id"));
        m.metadata = ModelSupport.map(o.get("metadata"), ModelSupport::str);
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // phone is put without a null check, so the key is present even when unset. The optional
        // keys that follow are dropped when null.
        m.put("phone", phone);
        if (name != null) m.put("name", name);
        if (email != null) m.put("email", email);
        if (externalId != null) m.put("external_id", externalId);
        // The metadata map is put as is, not copied, so it must not be changed while the result is
        // still in use.
        if (metadata != null) m.put("metadata", metadata);
        return m;
    }
}
