/*
 * Carries a code and name pair between a JSON object map and typed fields; fromJson reads the
 * "code" and "name" keys, and toJson writes the same keys back in that order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LodgingRegistrationListsDocumentType implements JsonModel {

    public String code;

    public String name;

    public static LodgingRegistrationListsDocumentType fromJson(Object value) {
        // Null input gives a null result, not an empty instance, so callers must check for it.
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingRegistrationListsDocumentType m = new LodgingRegistrationListsDocumentType();
        m.code = ModelSupport.str(o.get("code"));
        m.name = ModelSupport.str(o.get("name"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("code", code);
        o.put("name", name);
        return o;
    }
}
