/*
 * Holds a partial guest patch used inside a stay update. fromJson reads the four contact keys, and
 * toJson writes a key only when its field is non-null, so even name may be omitted, unlike the
 * guest input type, which always sends name.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Partial guest patch. */
public final class LodgingStayUpdateGuest implements JsonModel {

    public String name;

    public String phone;

    public String email;

    public String lang;

    public static LodgingStayUpdateGuest fromJson(final Object value) {
        if (value == null) {
            return null;
        }
        final var o = ModelSupport.obj(value);
        final var r = new LodgingStayUpdateGuest();
        r.name = ModelSupport.str(o.get("name"));
        r.phone = ModelSupport.str(o.get("phone"));
        r.email = ModelSupport.str(o.get("email"));
        r.lang = ModelSupport.str(o.get("lang"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        // With every field null the result is an empty map, which the enclosing update still sends
        // as an empty guest object whenever its guest field is set.
        final Map<String, Object> o = new LinkedHashMap<>();
        if (this.name != null) {
            o.put("name", this.name);
        }
        if (this.phone != null) {
            o.put("phone", this.phone);
        }
        if (this.email != null) {
            o.put("email", this.email);
        }
        if (this.lang != null) {
            o.put("lang", this.lang);
        }
        return o;
    }
}
