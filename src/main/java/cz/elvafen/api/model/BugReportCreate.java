/*
 * Builds the body the app sends to file a bug report, holding a code, a description, device and
 * app details, and a list of DeviceLogEvent entries. fromJson reads every snake_case key back into
 * its field and parses logs one element at a time.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Bug report submitted by the app. Optional fields are left out of the JSON when null. */
public final class BugReportCreate implements JsonModel {
    public String code;
    /** User-written description of what failed. */
    public String description;
    public String employeeName;
    public String appVersion;
    public String dbVersion;
    public String osVersion;
    public String deviceModel;
    /**
     * deviceIp is copied as a plain string without a format check, like the other device fields.
     */
    public String deviceIp;
    public String mode;
    public String serverId;
    public List<DeviceLogEvent> logs;

    public BugReportCreate() {}

    public static BugReportCreate fromJson(Object value) {
        if (value == null)
            return null;
        Map<String, Object> m = ModelSupport.obj(value);
        BugReportCreate r = new BugReportCreate();
        r.code = ModelSupport.str(m.get("code"));
        r.description = ModelSupport.str(m.get("description"));
        r.employeeName = ModelSupport.str(m.get("employee_name"));
        r.appVersion = ModelSupport.str(m.get("app_version"));
        r.dbVersion = ModelSupport.str(m.get("db_version"));
        r.osVersion = ModelSupport.str(m.get("os_version"));
        r.deviceModel = ModelSupport.str(m.get("device_model"));
        r.deviceIp = ModelSupport.str(m.get("device_ip"));
        r.mode = ModelSupport.str(m.get("mode"));
        r.serverId = ModelSupport.str(m.get("server_id"));
        r.logs = ModelSupport.list(m.get("logs"), v -> DeviceLogEvent.fromJson(v));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // code and description are written even when null, so these two keys are always present in
        // the output map.
        m.put("code", this.code);
        m.put("description", this.description);
        if (this.employeeName != null)
            m.put("employee_name", this.employeeName);
        if (this.appVersion != null)
            m.put("app_version", this.appVersion);
        if (this.dbVersion != null)
            m.put("db_version", this.dbVersion);
        if (this.osVersion != null)
            m.put("os_version", this.osVersion);
        if (this.deviceModel != null)
            m.put("device_model", this.deviceModel);
        if (this.deviceIp != null)
            m.put("device_ip", this.deviceIp);
        if (this.mode != null)
            m.put("mode", this.mode);
        if (this.serverId != null)
            m.put("server_id", this.serverId);
        // A null logs list leaves the key out entirely, while an empty list still puts the logs
        // key into the map.
        if (this.logs != null)
            m.put("logs", ModelSupport.toJson(this.logs));
        return m;
    }
}
