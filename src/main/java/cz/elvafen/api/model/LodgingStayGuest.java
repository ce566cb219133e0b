/*
 * Maps a stay guest's contact details between a parsed JSON object and four string fields.
 * fromJson reads the name, phone, email and lang keys through ModelSupport.str, and toJson writes
 * the same four keys back.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Guest on the stay. */
public final class LodgingStayGuest implements JsonModel {

    public String name;

    public String phone;

    public String email;

    public String lang;

    public static LodgingStayGuest fromJson(final Object value) {
        if (value == null) {
            return null;
        }
        final var o = ModelSupport.obj(value);
        final var r = new LodgingStayGuest();
        r.name = ModelSupport.str(o.get("name"));
        r.phone = ModelSupport.str(o.get("phone"));
        r.email = ModelSupport.str(o.get("email"));
        r.lang = ModelSupport.str(o.get("lang"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        // Every key is written even when its field is null, in the order LinkedHashMap keeps from
        // these puts.
        final Map<String, Object> o = new LinkedHashMap<>();
        o.put("name", this.name);
        o.put("phone", this.phone);
        o.put("email", this.email);
        o.put("lang", this.lang);
        return o;
    }
}
