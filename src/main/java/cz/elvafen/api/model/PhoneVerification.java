/*
 * Converts a started phone verification between a JSON-style map and fields: its id, plus expiry
 * and resend times kept as unparsed strings. fromJson reads expires_at and resend_after, and
 * toJson writes all three keys back with null values included.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** A started phone verification with its expiry and resend times. */
public final class PhoneVerification implements JsonModel {

    public String id;
    public String expiresAt;
    /**
     * Stored as the raw string; this class does not parse it or compare it with any clock.
     */
    public String resendAfter;

    public PhoneVerification() {
    }

    public static PhoneVerification fromJson(Object _v) {
        if (_v == null) return null;
        Map<String, Object> _m = ModelSupport.obj(_v);
        PhoneVerification _out = new PhoneVerification();
        _out.id = ModelSupport.str(_m.get("id"));
        _out.expiresAt = ModelSupport.str(_m.get("expires_at"));
        _out.resendAfter = ModelSupport.str(_m.get("resend_after"));
        return _out;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> _m = new LinkedHashMap<>();
        _m.put("id", this.id);
        _m.put("expires_at", this.expiresAt);
        _m.put("resend_after", this.resendAfter);
        return _m;
    }
}
