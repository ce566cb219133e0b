/*
 * Carries the courier app state to send and converts it to and from a JSON object map, using the
 * same eight keys as CourierDeviceState. Every field is optional. fromJson reads the fields
 * exactly as CourierDeviceState does, while toJson writes only the fields that are set. A caller
 * can therefore report a partial update, such as just the battery level, without sending explicit
 * nulls for the rest.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stav kurýrovy appky (viz {@link CourierDeviceState}) — všechno optional. */
public final class CourierDeviceStateInput implements JsonModel {
    /**
     * The fields are boxed types so that null can mean "not reported", and toJson uses that null
     * to drop the key.
     */
    public Long batteryPct;
    public Boolean charging;
    public String network;
    public String activity;
    public Boolean mockLocation;
    public String locationPermission;
    public Boolean powerSave;
    public String appVersion;

    public static CourierDeviceStateInput fromJson(Object value) {
        if (value == null) {
            return null;
        }
        Map<String, Object> o = ModelSupport.obj(value);
        CourierDeviceStateInput model = new CourierDeviceStateInput();
        model.batteryPct = ModelSupport.lng(o.get("battery_pct"));
        model.charging = ModelSupport.bool(o.get("charging"));
        model.network = ModelSupport.str(o.get("network"));
        model.activity = ModelSupport.str(o.get("activity"));
        model.mockLocation = ModelSupport.bool(o.get("mock_location"));
        model.locationPermission = ModelSupport.str(o.get("location_permission"));
        model.powerSave = ModelSupport.bool(o.get("power_save"));
        model.appVersion = ModelSupport.str(o.get("app_version"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        // Each key is added only when its field is not null. For example, batteryPct 42 and
        // charging true, with everything else null, give a map with exactly battery_pct and
        // charging, in that order. With no field set, the result is an empty map.
        Map<String, Object> m = new LinkedHashMap<>();
        if (batteryPct != null) {
            m.put("battery_pct", batteryPct);
        }
        if (charging != null) {
            m.put("charging", charging);
        }
        if (network != null) {
            m.put("network", network);
        }
        if (activity != null) {
            m.put("activity", activity);
        }
        if (mockLocation != null) {
            m.put("mock_location", mockLocation);
        }
        if (locationPermission != null) {
            m.put("location_permission", locationPermission);
        }
        if (powerSave != null) {
            m.put("power_save", powerSave);
        }
        if (appVersion != null) {
            m.put("app_version", appVersion);
        }
        return m;
    }
}
