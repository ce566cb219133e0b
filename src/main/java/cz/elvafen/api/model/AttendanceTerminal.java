/*
 * Gathers the settings that an attendance terminal screen loads at setup into one object parsed
 * from JSON. fromJson reads restaurant_name as a string and passes branding, offline and
 * absence_requests to AttendanceTerminalBranding, AttendanceTerminalOffline and
 * AbsenceRequestRules. toJson mirrors this and writes each nested object through
 * ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Setup facts for the attendance terminal screen: restaurant name, branding,
 * offline settings and absence-request rules.
 */
public final class AttendanceTerminal implements JsonModel {
    /** The restaurant's display name. */
    public String restaurantName;
    /**
     * If branding or offline is null in the JSON, the field stays null, because the nested
     * fromJson returns null for a null input.
     */
    public AttendanceTerminalBranding branding;
    public AttendanceTerminalOffline offline;
    /** The restaurant's absence-request rules. */
    public AbsenceRequestRules absenceRequests;

    public AttendanceTerminal() {}

    public static AttendanceTerminal fromJson(Object value) {
        if (value == null)
            return null;
        Map<String, Object> m = ModelSupport.obj(value);
        AttendanceTerminal r = new AttendanceTerminal();
        r.restaurantName = ModelSupport.str(m.get("restaurant_name"));
        r.branding = AttendanceTerminalBranding.fromJson(m.get("branding"));
        r.offline = AttendanceTerminalOffline.fromJson(m.get("offline"));
        r.absenceRequests = AbsenceRequestRules.fromJson(m.get("absence_requests"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("restaurant_name", this.restaurantName);
        m.put("branding", ModelSupport.toJson(this.branding));
        m.put("offline", ModelSupport.toJson(this.offline));
        m.put("absence_requests", ModelSupport.toJson(this.absenceRequests));
        return m;
    }
}
