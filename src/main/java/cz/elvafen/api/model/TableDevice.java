/*
 * Maps a device entry between JSON and fields. Identity and nickname are strings, verified and
 * join_locked are Booleans, and join_attempts_left is a Long.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableDevice implements JsonModel {
    public String id;
    public String nickname;
    /**
     * The Boolean fields are boxed, so besides true and false they can hold null, and toJson
     * writes that null through unchanged.
     */
    public Boolean verified;
    public String verifiedBy;
    public Boolean joinLocked;
    public Long joinAttemptsLeft;

    public static TableDevice fromJson(Object json) {
        if (json == null) return null;
        final Map<String, Object> o = ModelSupport.obj(json);
        final TableDevice m = new TableDevice();
        m.id = ModelSupport.str(o.get("id"));
        m.nickname = ModelSupport.str(o.get("nickname"));
        m.verified = ModelSupport.bool(o.get("verified"));
        m.verifiedBy = ModelSupport.str(o.get("verified_by"));
        m.joinLocked = ModelSupport.bool(o.get("join_locked"));
        m.joinAttemptsLeft = ModelSupport.lng(o.get("join_attempts_left"));
        return m;
    }

    @Override public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        // Every key is always written, so null fields appear as explicit nulls. TableDeviceState
        // differs here, since it omits several of these keys when they are null.
        o.put("id", this.id);
        o.put("nickname", this.nickname);
        o.put("verified", this.verified);
        o.put("verified_by", this.verifiedBy);
        o.put("join_locked", this.joinLocked);
        o.put("join_attempts_left", this.joinAttemptsLeft);
        return o;
    }
}
