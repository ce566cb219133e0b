/*
 * Converts a new waitlist entry (name, phone, party size and note) to and from a map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WaitlistEntryCreate implements JsonModel {

    public String name;
    public String phone;
    public Long partySize;
    public String note;

    public static WaitlistEntryCreate fromJson(Object raw) {
        if (raw == null) return null;
        var o = ModelSupport.obj(raw);
        var m = new WaitlistEntryCreate();
        m.name = ModelSupport.str(o.get("name"));
        m.phone = ModelSupport.str(o.get("phone"));
        m.partySize = ModelSupport.lng(o.get("party_size"));
        m.note = ModelSupport.str(o.get("note"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        var o = new LinkedHashMap<String, Object>();
        // name, phone and note are written only when set, but party_size is always written. An
        // entry with only partySize = 4 becomes {"party_size": 4}, and one with nothing set
        // becomes {"party_size": null}.
        if (name != null) o.put("name", name);
        if (phone != null) o.put("phone", phone);
        o.put("party_size", partySize);
        if (note != null) o.put("note", note);
        return o;
    }
}
