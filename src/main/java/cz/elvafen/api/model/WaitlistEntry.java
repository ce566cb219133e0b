/*
 * Represents one waitlist entry: id, name and phone, party size, note, status, creation and
 * notification timestamps, and an SMS flag. fromJson and toJson use the same nine snake_case keys,
 * and all timestamps stay raw strings.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WaitlistEntry implements JsonModel {

    public String id;
    public String name;
    public String phone;
    public Long partySize;
    public String note;
    public String status;
    public String createdAt;
    public String notifiedAt;
    public Boolean canSms;

    public static WaitlistEntry fromJson(Object raw) {
        if (raw == null) return null;
        var o = ModelSupport.obj(raw);
        var m = new WaitlistEntry();
        m.id = ModelSupport.str(o.get("id"));
        m.name = ModelSupport.str(o.get("name"));
        m.phone = ModelSupport.str(o.get("phone"));
        // party_size is read with the long helper and is not checked here for zero or negative
        // values.
        m.partySize = ModelSupport.lng(o.get("party_size"));
        m.note = ModelSupport.str(o.get("note"));
        m.status = ModelSupport.str(o.get("status"));
        m.createdAt = ModelSupport.str(o.get("created_at"));
        // notified_at is null when the key is absent from the input.
        m.notifiedAt = ModelSupport.str(o.get("notified_at"));
        m.canSms = ModelSupport.bool(o.get("can_sms"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        var o = new LinkedHashMap<String, Object>();
        // Every key is written, null included, unlike WaitlistEntryCreate, which drops unset
        // optional fields.
        o.put("id", id);
        o.put("name", name);
        o.put("phone", phone);
        o.put("party_size", partySize);
        o.put("note", note);
        o.put("status", status);
        o.put("created_at", createdAt);
        o.put("notified_at", notifiedAt);
        o.put("can_sms", canSms);
        return o;
    }
}
