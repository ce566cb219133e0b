/*
 * Holds the server's reply to a check-in: server time, an API target, the delay before the next
 * check-in and a list of commands. Unlike the check-in request models, toJson writes all four keys
 * unconditionally, so null fields appear as keys with null values.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DeviceCheckInResult implements JsonModel {
    public String serverTime;
    public ApiTarget apiTarget;
    public Long nextInSeconds;
    public List<DeviceCommand> commands;

    /**
     * Null input gives null. Commands are built element by element with DeviceCommand.fromJson,
     * and api_target is handed to ApiTarget.fromJson.
     */
    public static DeviceCheckInResult fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        DeviceCheckInResult o = new DeviceCheckInResult();
        o.serverTime = ModelSupport.str(m.get("server_time"));
        o.apiTarget = ApiTarget.fromJson(m.get("api_target"));
        o.nextInSeconds = ModelSupport.lng(m.get("next_in_seconds"));
        o.commands = ModelSupport.list(m.get("commands"), DeviceCommand::fromJson);
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("server_time", serverTime);
        // apiTarget and commands go through ModelSupport.toJson even when they are null.
        m.put("api_target", ModelSupport.toJson(apiTarget));
        m.put("next_in_seconds", nextInSeconds);
        m.put("commands", ModelSupport.toJson(commands));
        return m;
    }
}
