/*
 * Builds a partial customer update in which every field is optional. toJson writes only the
 * non-null fields, so an update with just email set becomes a one-key map. fromJson reads all five
 * keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Úprava zákazníka */
public final class CustomerUpdate implements JsonModel {
    public String phone;
    public String name;
    public String email;
    public String externalId;
    /** Volná metadata s textovými hodnotami. */
    public Map<String, String> metadata;

    public static CustomerUpdate fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        CustomerUpdate m = new CustomerUpdate();
        m.phone = ModelSupport.str(o.get("phone"));
        m.name = ModelSupport.str(o.get("name"));
        m.email = ModelSupport.str(o.get("email"));
        m.externalId = ModelSupport.str(o.get("external_id"));
        m.metadata = ModelSupport.map(o.get("metadata"), ModelSupport::str);
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // Because null fields are skipped, this map never carries an explicit null, and an update
        // with nothing set serialises to an empty map.
        Map<String, Object> m = new LinkedHashMap<>();
        if (phone != null) m.put("phone", phone);
        if (name != null) m.put("name", name);
        if (email != null) m.put("email", email);
        if (externalId != null) m.put("external_id", externalId);
        if (metadata != null) m.put("metadata", metadata);
        return m;
    }
}
