/*
 * Describes a staff sign-in session: the bearer token, two expiry timestamps kept as unparsed
 * strings, an idle timeout in seconds and the signed-in member. fromJson delegates the nested
 * "employee" object to StaffMember.fromJson, so one call decodes the whole tree down to the
 * attendance and sign-in flags. toJson walks the same tree back into maps.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** A staff sign-in session. */
public final class StaffSession implements JsonModel {
    /** Bearer session token. */
    public String token;
    /** Session expiry. */
    public String expiresAt;
    /** Absolute session expiry cap. */
    public String maxExpiresAt;
    /** Server idle timeout in seconds. */
    public Long idleTimeoutSeconds;
    /** Signed-in staff member. */
    public StaffMember employee;

    public static StaffSession fromJson(Object v) {
        if (v == null) return null;
        var m = ModelSupport.obj(v);
        var o = new StaffSession();
        o.token = ModelSupport.str(m.get("token"));
        o.expiresAt = ModelSupport.str(m.get("expires_at"));
        o.maxExpiresAt = ModelSupport.str(m.get("max_expires_at"));
        // Read with ModelSupport.lng into a Long, so a value such as 900 stays a whole count of
        // seconds and can be null.
        o.idleTimeoutSeconds = ModelSupport.lng(m.get("idle_timeout_seconds"));
        o.employee = StaffMember.fromJson(m.get("employee"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        var m = new LinkedHashMap<String, Object>();
        m.put("token", this.token);
        m.put("expires_at", this.expiresAt);
        m.put("max_expires_at", this.maxExpiresAt);
        m.put("idle_timeout_seconds", this.idleTimeoutSeconds);
        m.put("employee", ModelSupport.toJson(this.employee));
        return m;
    }

}
