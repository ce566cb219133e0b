/*
 * Body for changing an external reference. It holds only the external id and the metadata, without
 * the object type, object id or updated_at that ExternalRef carries.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExternalRefUpdate implements JsonModel {
    public String externalId;
    /** Mapa řetězců */
    public Map<String, String> metadata;

    public static ExternalRefUpdate fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> v = ModelSupport.obj(value);
        ExternalRefUpdate m = new ExternalRefUpdate();
        m.externalId = ModelSupport.str(v.get("external_id"));
        // Metadata values are read through ModelSupport.str, matching the Map<String, String>
        // field type.
        m.metadata = ModelSupport.map(v.get("metadata"), ModelSupport::str);
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> source = new LinkedHashMap<>();
        // Both keys are written even when null, unlike the input classes here that leave out unset
        // optional fields.
        source.put("external_id", externalId);
        source.put("metadata", metadata);
        return source;
    }
}
