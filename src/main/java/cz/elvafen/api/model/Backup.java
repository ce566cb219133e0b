/*
 * Describes one stored backup as the server lists it: its id, type, creation time, size, version
 * strings and source device. fromJson copies each snake_case key into a field, reading size_bytes
 * through ModelSupport.lng and the two flags through ModelSupport.bool. toJson writes all nine
 * keys back in the same order, including nulls.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Backup implements JsonModel {
    public String id;
    public String type;
    public String createdAt;
    /**
     * The size is held as a Long, so values beyond the int range still fit.
     */
    public Long sizeBytes;
    /**
     * appVersion and dbVersion stay strings, and no version comparison happens here.
     */
    public String appVersion;
    public String dbVersion;
    public String deviceName;
    /** True when this device created the backup. */
    public Boolean thisDevice;
    /**
     * legacy is a boxed Boolean, so null is distinct from false and is written back as null.
     */
    public Boolean legacy;

    public Backup() {}

    public static Backup fromJson(Object value) {
        if (value == null)
            return null;
        Map<String, Object> m = ModelSupport.obj(value);
        Backup r = new Backup();
        r.id = ModelSupport.str(m.get("id"));
        r.type = ModelSupport.str(m.get("type"));
        r.createdAt = ModelSupport.str(m.get("created_at"));
        r.sizeBytes = ModelSupport.lng(m.get("size_bytes"));
        r.appVersion = ModelSupport.str(m.get("app_version"));
        r.dbVersion = ModelSupport.str(m.get("db_version"));
        r.deviceName = ModelSupport.str(m.get("device_name"));
        r.thisDevice = ModelSupport.bool(m.get("this_device"));
        r.legacy = ModelSupport.bool(m.get("legacy"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", this.id);
        m.put("type", this.type);
        m.put("created_at", this.createdAt);
        m.put("size_bytes", this.sizeBytes);
        m.put("app_version", this.appVersion);
        m.put("db_version", this.dbVersion);
        m.put("device_name", this.deviceName);
        m.put("this_device", this.thisDevice);
        m.put("legacy", this.legacy);
        return m;
    }
}
