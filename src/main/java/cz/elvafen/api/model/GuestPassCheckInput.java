/*
 * Builds the request body for a guest pass check and can read one back. toJson always writes
 * "code" and "place". It adds "persons", "record" and "device" only when they are set, so callers
 * leave a field null to keep it out of the request.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Vstup kontroly. */
public final class GuestPassCheckInput implements JsonModel {
    public String code;
    public String place;
    public Long persons;
    /**
     * Read from and written to the JSON key "record".
     */
    public Boolean record_;
    public String device;

    public static GuestPassCheckInput fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        GuestPassCheckInput v = new GuestPassCheckInput();
        v.code = ModelSupport.str(m.get("code"));
        v.place = ModelSupport.str(m.get("place"));
        v.persons = ModelSupport.lng(m.get("persons"));
        v.record_ = ModelSupport.bool(m.get("record"));
        v.device = ModelSupport.str(m.get("device"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("place", place);
        // An omitted key reads back as null through fromJson, so a null value makes the round trip
        // unchanged.
        if (persons != null) m.put("persons", persons);
        if (record_ != null) m.put("record", record_);
        if (device != null) m.put("device", device);
        return m;
    }
}
