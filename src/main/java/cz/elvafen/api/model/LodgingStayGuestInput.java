/*
 * Carries guest details sent as input for a stay. fromJson reads the same four keys as the
 * response-side guest, but toJson handles name apart from the rest: name is always put, even as
 * null, while phone, email and lang appear only when set.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Guest input for a stay; optional fields are omitted when null. */
public final class LodgingStayGuestInput implements JsonModel {

    public String name;

    public String phone;

    public String email;

    public String lang;

    public static LodgingStayGuestInput fromJson(final Object value) {
        if (value == null) {
            return null;
        }
        final var o = ModelSupport.obj(value);
        final var r = new LodgingStayGuestInput();
        r.name = ModelSupport.str(o.get("name"));
        r.phone = ModelSupport.str(o.get("phone"));
        r.email = ModelSupport.str(o.get("email"));
        r.lang = ModelSupport.str(o.get("lang"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        // Name is unconditional, so an unset name goes out as an explicit null entry rather than
        // being left out.
        o.put("name", this.name);
        // Example: name and phone set, email and lang null gives a map holding only the keys name
        // and phone.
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
