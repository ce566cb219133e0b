/*
 * Maps a JSON object with "code" and "name" keys to two string fields and back; its shape matches
 * LodgingRegistrationListsDocumentType, but the two classes share nothing beyond JsonModel.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LodgingRegistrationListsPurpose implements JsonModel {

    public String code;

    public String name;

    public static LodgingRegistrationListsPurpose fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingRegistrationListsPurpose m = new LodgingRegistrationListsPurpose();
        m.code = ModelSupport.str(o.get("code"));
        m.name = ModelSupport.str(o.get("name"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // Both keys are always written, even when a field is null.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("code", code);
        o.put("name", name);
        return o;
    }
}
