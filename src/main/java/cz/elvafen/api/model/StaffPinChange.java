/*
 * Request body for changing a staff PIN, carrying the current and the new PIN as strings under
 * "current_pin" and "new_pin". fromJson and toJson mirror each other key for key.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** A PIN change request. */
public final class StaffPinChange implements JsonModel {
    /** Current PIN. */
    public String currentPin;
    /** New PIN. */
    public String newPin;

    public static StaffPinChange fromJson(Object v) {
        if (v == null) return null;
        var m = ModelSupport.obj(v);
        var o = new StaffPinChange();
        o.currentPin = ModelSupport.str(m.get("current_pin"));
        o.newPin = ModelSupport.str(m.get("new_pin"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        var m = new LinkedHashMap<String, Object>();
        // Both keys are always written, even when a field is null, unlike the optional fields of
        // StationSegmentComplete.
        m.put("current_pin", this.currentPin);
        m.put("new_pin", this.newPin);
        return m;
    }

}
