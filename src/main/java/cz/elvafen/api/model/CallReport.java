/*
 * Holds the body that reports an incoming call, with the caller's phone number and a kind. phone
 * is written on every call, even when null. fromJson reads both keys as strings and applies no
 * format check to the number.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Body of an incoming call report. {@code kind} is left out of the JSON when null.
 */
public final class CallReport implements JsonModel {
    /** Caller's number. */
    public String phone;
    public String kind;

    public CallReport() {}

    public static CallReport fromJson(Object value) {
        if (value == null)
            return null;
        Map<String, Object> m = ModelSupport.obj(value);
        CallReport r = new CallReport();
        r.phone = ModelSupport.str(m.get("phone"));
        r.kind = ModelSupport.str(m.get("kind"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("phone", this.phone);
        if (this.kind != null)
            m.put("kind", this.kind);
        return m;
    }
}
