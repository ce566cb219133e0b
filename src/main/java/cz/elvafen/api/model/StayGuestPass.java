/*
 * A guest pass for a stay: a code plus the places it is valid for. fromJson decodes each place
 * with StayGuestPassPlace.fromJson and toJson converts them back through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Guest pass of a stay. */
public final class StayGuestPass implements JsonModel {
    /** Guest-pass code. */
    public String code;
    /** Places the pass is valid for. */
    public List<StayGuestPassPlace> places;

    public static StayGuestPass fromJson(Object v) {
        if (v == null) return null;
        var m = ModelSupport.obj(v);
        var o = new StayGuestPass();
        // The code is kept as an unparsed string and written back unchanged under "code".
        o.code = ModelSupport.str(m.get("code"));
        o.places = ModelSupport.list(m.get("places"), StayGuestPassPlace::fromJson);
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        var m = new LinkedHashMap<String, Object>();
        m.put("code", this.code);
        m.put("places", ModelSupport.toJson(this.places));
        return m;
    }

}
