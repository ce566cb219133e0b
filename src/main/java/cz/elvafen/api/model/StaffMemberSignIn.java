/*
 * Holds two sign-in flags for a staff member, "pin" and "card", and converts them to and from a
 * JSON map with the same keys; both are read with ModelSupport.bool.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Sign-in credentials. */
public final class StaffMemberSignIn implements JsonModel {
    /** Whether a sign-in PIN exists. */
    public Boolean pin;
    /** Whether a sign-in card exists. */
    public Boolean card;

    public static StaffMemberSignIn fromJson(Object v) {
        if (v == null) return null;
        var m = ModelSupport.obj(v);
        var o = new StaffMemberSignIn();
        o.pin = ModelSupport.bool(m.get("pin"));
        o.card = ModelSupport.bool(m.get("card"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        var m = new LinkedHashMap<String, Object>();
        // Only whether a PIN or card exists is stored here; PIN strings themselves travel in
        // StaffPinChange.
        m.put("pin", this.pin);
        m.put("card", this.card);
        return m;
    }

}
