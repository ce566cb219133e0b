/*
 * Wraps the single code string that confirms a phone verification, converting it to and from a
 * one-key JSON-style map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** The code that confirms a phone verification. */
public final class PhoneVerificationConfirm implements JsonModel {

    public String code;

    public PhoneVerificationConfirm() {
    }

    public static PhoneVerificationConfirm fromJson(Object _v) {
        if (_v == null) return null;
        Map<String, Object> _m = ModelSupport.obj(_v);
        PhoneVerificationConfirm _out = new PhoneVerificationConfirm();
        _out.code = ModelSupport.str(_m.get("code"));
        return _out;
    }

    /**
     * The code key is always present, even as null, so an unset code still produces a one-entry
     * map.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> _m = new LinkedHashMap<>();
        _m.put("code", this.code);
        return _m;
    }
}
