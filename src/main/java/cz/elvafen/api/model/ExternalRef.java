/*
 * Links an object, identified by object type and object id, to an id in an external system,
 * together with a string-to-string metadata map and an updated_at string. fromJson and toJson use
 * the same five snake_case keys in the same order, so a parsed reference writes back with its
 * layout unchanged.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Vazba objektu na id objektu v externím systému. */
public final class ExternalRef implements JsonModel {
    /** Druh objektu */
    public String objectType;
    /** Id objektu */
    public String objectId;
    /** Id objektu v externím systému */
    public String externalId;
    /** Mapa řetězců */
    public Map<String, String> metadata;
    public String updatedAt;

    public static ExternalRef fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> v = ModelSupport.obj(value);
        ExternalRef m = new ExternalRef();
        m.objectType = ModelSupport.str(v.get("object_type"));
        m.objectId = ModelSupport.str(v.get("object_id"));
        m.externalId = ModelSupport.str(v.get("external_id"));
        // Each metadata value passes through ModelSupport.str, which matches the Map<String,
        // String> field type rather than allowing arbitrary values.
        m.metadata = ModelSupport.map(v.get("metadata"), ModelSupport::str);
        m.updatedAt = ModelSupport.str(v.get("updated_at"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> source = new LinkedHashMap<>();
        source.put("object_type", objectType);
        source.put("object_id", objectId);
        source.put("external_id", externalId);
        // metadata is put back directly, so the returned map shares this object's metadata map and
        // a change to one shows in the other.
        source.put("metadata", metadata);
        source.put("updated_at", updatedAt);
        return source;
    }
}
