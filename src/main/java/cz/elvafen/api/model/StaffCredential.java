/*
 * Carries a staff credential as a method string, a secret string and an optional employee id. It
 * is converted to and from a JSON map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StaffCredential implements JsonModel {
    public String method;
    public String secret;
    /** Which employee the secret identifies; optional, left out of the JSON when null. */
    public String employeeId;

    /**
     * Null input gives null. All three strings are read as they are, with no check on method or
     * secret.
     */
    public static StaffCredential fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        StaffCredential obj = new StaffCredential();
        obj.method = ModelSupport.str(m.get("method"));
        obj.secret = ModelSupport.str(m.get("secret"));
        obj.employeeId = ModelSupport.str(m.get("employee_id"));
        return obj;
    }

    @Override
    public Map<String, Object> toJson() {
        // method and secret are always written, even when null. employee_id appears only when set,
        // so its absence and a null value give the same output.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("method", this.method);
        m.put("secret", this.secret);
        if (this.employeeId != null) {
            m.put("employee_id", this.employeeId);
        }
        return m;
    }
}
