/*
 * Converts the attendance part of a staff member, a single enabled flag, to and from a JSON map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Attendance credentials. */
public final class StaffMemberAttendance implements JsonModel {
    /** Whether attendance is enabled. */
    public Boolean enabled;

    public static StaffMemberAttendance fromJson(Object v) {
        if (v == null) return null;
        var m = ModelSupport.obj(v);
        var o = new StaffMemberAttendance();
        // The boxed Boolean field can hold null, and toJson writes that null out as-is under
        // "enabled".
        o.enabled = ModelSupport.bool(m.get("enabled"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        var m = new LinkedHashMap<String, Object>();
        m.put("enabled", this.enabled);
        return m;
    }

}
