/*
 * Models a customer record as the API returns it: id, contact fields, a phone verification flag,
 * creation time, external id and metadata with string values. fromJson reads each key through
 * ModelSupport. toJson writes all keys back in a fixed order, null values included.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Zákazník */
public final class Customer implements JsonModel {
    public String id;
    public String phone;
    public String name;
    public String email;
    public Boolean phoneVerified;
    public String createdAt;
    public String externalId;
    /** Volná metadata s textovými hodnotami. */
    public Map<String, String> metadata;

    public static Customer fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        Customer m = new Customer();
        m.id = ModelSupport.str(o.get("id"));
        m.phone = ModelSupport.str(o.get("phone"));
        m.name = ModelSupport.str(o.get("name"));
        m.email = ModelSupport.str(o.get("email"));
        m.phoneVerified = ModelSupport.bool(o.get("phone_verified"));
        m.createdAt = ModelSupport.str(o.get("created_at"));
        m.externalId = ModelSupport.str(o.get("external_id"));
        // Metadata values are read with ModelSupport.str, which matches the String value type of
        // the field.
        m.metadata = ModelSupport.map(o.get("metadata"), ModelSupport::str);
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("phone", phone);
        m.put("name", name);
        m.put("email", email);
        m.put("phone_verified", phoneVerified);
        m.put("created_at", createdAt);
        m.put("external_id", externalId);
        // The field's own map is put into the output rather than a copy, so later changes to
        // metadata show in the returned map.
        m.put("metadata", metadata);
        return m;
    }
}
