/*
 * Reports the state of the courier's phone app and converts it to and from a JSON object map. It
 * covers the battery, charging, network, activity, location and power-save flags, and the app
 * version. It uses the same eight keys that CourierDeviceStateInput sends, but unlike that class
 * its toJson always writes every key.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stav aplikace v telefonu kurýra.
 */
public final class CourierDeviceState implements JsonModel {
    /**
     * batteryPct is read through the numeric converter, and no range such as 0 to 100 is enforced
     * here.
     */
    public Long batteryPct;
    public Boolean charging;
    public String network;
    public String activity;
    /**
     * mockLocation and powerSave are boxed Booleans, so each can hold null as well as true or
     * false.
     */
    public Boolean mockLocation;
    public String locationPermission;
    public Boolean powerSave;
    public String appVersion;

    public static CourierDeviceState fromJson(Object value) {
        if (value == null) {
            return null;
        }
        Map<String, Object> o = ModelSupport.obj(value);
        CourierDeviceState model = new CourierDeviceState();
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
        // Keys are written in declaration order, with nulls included.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("battery_pct", batteryPct);
        m.put("charging", charging);
        m.put("network", network);
        m.put("activity", activity);
        m.put("mock_location", mockLocation);
        m.put("location_permission", locationPermission);
        m.put("power_save", powerSave);
        m.put("app_version", appVersion);
        return m;
    }
}
