/*
 * Maps a staff member between the loosely typed JSON tree of maps, lists and scalars and public
 * typed fields, in both directions. fromJson reads snake_case keys and hands each nested object to
 * the fromJson of StaffMemberAttendance, StaffMemberSignIn or OfflineApproval. toJson writes the
 * same keys back, passing nested objects through ModelSupport.toJson. Both offline settings use
 * the OfflineApproval type but live under different keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Staff member (employee). */
public final class StaffMember implements JsonModel {
    /** Staff member id. */
    public String id;
    /** Name. */
    public String name;
    /** Roles. */
    public List<String> roles;
    /** Attendance credentials. */
    public StaffMemberAttendance attendance;
    /** Sign-in credentials. */
    public StaffMemberSignIn signIn;
    /** Offline approval setting. */
    public OfflineApproval offlineApproval;
    /** Offline approval setting for staff sign-in. */
    public OfflineApproval offlineSignIn;

    /**
     * A null input yields null rather than an empty member, so a null "employee" value in
     * StaffSession stays null.
     */
    public static StaffMember fromJson(Object v) {
        if (v == null) return null;
        var m = ModelSupport.obj(v);
        var o = new StaffMember();
        o.id = ModelSupport.str(m.get("id"));
        o.name = ModelSupport.str(m.get("name"));
        o.roles = ModelSupport.list(m.get("roles"), ModelSupport::str);
        o.attendance = StaffMemberAttendance.fromJson(m.get("attendance"));
        o.signIn = StaffMemberSignIn.fromJson(m.get("sign_in"));
        o.offlineApproval = OfflineApproval.fromJson(m.get("offline_approval"));
        o.offlineSignIn = OfflineApproval.fromJson(m.get("offline_sign_in"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        var m = new LinkedHashMap<String, Object>();
        m.put("id", this.id);
        m.put("name", this.name);
        // roles is put as the same list reference, not run through ModelSupport.toJson, because
        // its elements are already plain strings.
        m.put("roles", this.roles);
        m.put("attendance", ModelSupport.toJson(this.attendance));
        m.put("sign_in", ModelSupport.toJson(this.signIn));
        m.put("offline_approval", ModelSupport.toJson(this.offlineApproval));
        m.put("offline_sign_in", ModelSupport.toJson(this.offlineSignIn));
        return m;
    }

}
