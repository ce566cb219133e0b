/*
 * Holds the status report a device sends at check-in and converts it between a parsed JSON object
 * and this typed form. fromJson reads each snake_case key through ModelSupport helpers or through
 * the nested models' own fromJson. toJson writes the fields back in the same order into a
 * LinkedHashMap. Only role and app_version are always written; every other field appears only when
 * non-null, so a report with nothing set serializes to those two keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DeviceCheckIn implements JsonModel {
    public String role;
    public String appVersion;
    /** optional */
    public String osVersion;
    /** optional */
    public String deviceModel;
    /** optional */
    public String sentAt;
    /** optional, seconds since app/device boot */
    public Long uptimeSeconds;
    /** optional */
    public DeviceCheckInBattery battery;
    /** optional */
    public DeviceCheckInNetwork network;
    /** optional */
    public DeviceCheckInQueues queues;
    /** optional */
    public String lastBackupAt;
    /** optional */
    public String lastSyncAt;
    /** optional */
    public DeviceCheckInLogStore logStore;
    /** optional */
    public Map<String, Long> counters;
    public List<DevicePeer> peers;
    public List<DeviceCommandResult> commandResults;

    /**
     * Returns null for null input rather than an empty report. Otherwise each field is filled on
     * its own, and a missing key reaches its helper or nested fromJson as null. The nested models
     * return null for null, so a missing battery, network, queues or log_store key leaves that
     * field null.
     */
    public static DeviceCheckIn fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        DeviceCheckIn o = new DeviceCheckIn();
        o.role = ModelSupport.str(m.get("role"));
        o.appVersion = ModelSupport.str(m.get("app_version"));
        o.osVersion = ModelSupport.str(m.get("os_version"));
        o.deviceModel = ModelSupport.str(m.get("device_model"));
        o.sentAt = ModelSupport.str(m.get("sent_at"));
        o.uptimeSeconds = ModelSupport.lng(m.get("uptime_seconds"));
        o.battery = DeviceCheckInBattery.fromJson(m.get("battery"));
        o.network = DeviceCheckInNetwork.fromJson(m.get("network"));
        o.queues = DeviceCheckInQueues.fromJson(m.get("queues"));
        o.lastBackupAt = ModelSupport.str(m.get("last_backup_at"));
        o.lastSyncAt = ModelSupport.str(m.get("last_sync_at"));
        o.logStore = DeviceCheckInLogStore.fromJson(m.get("log_store"));
        // The values in counters go through ModelSupport::lng one by one. peers and
        // command_results map each element through the element type's fromJson.
        o.counters = ModelSupport.map(m.get("counters"), ModelSupport::lng);
        o.peers = ModelSupport.list(m.get("peers"), DevicePeer::fromJson);
        o.commandResults = ModelSupport.list(m.get("command_results"), DeviceCommandResult::fromJson);
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        // LinkedHashMap keeps insertion order, so the emitted keys follow the order of the puts
        // below.
        Map<String, Object> m = new LinkedHashMap<>();
        // role and app_version are put even when null, so the key is present with a null value.
        // For example, a report with only role set to "a" yields role "a" and app_version null,
        // and no other keys.
        m.put("role", role);
        m.put("app_version", appVersion);
        if (osVersion != null) m.put("os_version", osVersion);
        if (deviceModel != null) m.put("device_model", deviceModel);
        if (sentAt != null) m.put("sent_at", sentAt);
        if (uptimeSeconds != null) m.put("uptime_seconds", uptimeSeconds);
        if (battery != null) m.put("battery", ModelSupport.toJson(battery));
        if (network != null) m.put("network", ModelSupport.toJson(network));
        if (queues != null) m.put("queues", ModelSupport.toJson(queues));
        if (lastBackupAt != null) m.put("last_backup_at", lastBackupAt);
        if (lastSyncAt != null) m.put("last_sync_at", lastSyncAt);
        if (logStore != null) m.put("log_store", ModelSupport.toJson(logStore));
        // The counters map itself is placed, not a copy, so later changes to counters show in the
        // returned map.
        if (counters != null) m.put("counters", counters);
        if (peers != null) m.put("peers", ModelSupport.toJson(peers));
        if (commandResults != null) m.put("command_results", ModelSupport.toJson(commandResults));
        return m;
    }
}
