/*
 * Holds the server's answer to a telemetry batch. It contains counts of accepted, duplicate and
 * discarded samples, the mode with an off_reason text, the send and sample intervals, driving
 * thresholds and the server time. fromJson reads every key, and toJson writes them all back in a
 * fixed order, nulls included.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Výsledek přijetí dávky telemetrie */
public final class CourierTelemetryResult implements JsonModel {
    /**
     * The three counts are whole numbers read with ModelSupport.lng, and nothing here checks that
     * they add up to the number of samples sent.
     */
    public Long accepted;
    public Long duplicates;
    public Long discarded;
    public String mode;
    public String offReason;
    /**
     * Both intervals are Long values, so fractional seconds cannot be held in these fields.
     */
    public Long sendEveryS;
    public Long sampleEveryS;
    public DrivingThresholds thresholds;
    public String serverTime;

    public static CourierTelemetryResult fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        CourierTelemetryResult m = new CourierTelemetryResult();
        m.accepted = ModelSupport.lng(o.get("accepted"));
        m.duplicates = ModelSupport.lng(o.get("duplicates"));
        m.discarded = ModelSupport.lng(o.get("discarded"));
        m.mode = ModelSupport.str(o.get("mode"));
        m.offReason = ModelSupport.str(o.get("off_reason"));
        m.sendEveryS = ModelSupport.lng(o.get("send_every_s"));
        m.sampleEveryS = ModelSupport.lng(o.get("sample_every_s"));
        // Thresholds are parsed by DrivingThresholds.fromJson and written back through
        // ModelSupport.toJson.
        m.thresholds = DrivingThresholds.fromJson(o.get("thresholds"));
        // serverTime stays a raw string, not a parsed time value.
        m.serverTime = ModelSupport.str(o.get("server_time"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accepted", accepted);
        m.put("duplicates", duplicates);
        m.put("discarded", discarded);
        m.put("mode", mode);
        m.put("off_reason", offReason);
        m.put("send_every_s", sendEveryS);
        m.put("sample_every_s", sampleEveryS);
        m.put("thresholds", ModelSupport.toJson(thresholds));
        m.put("server_time", serverTime);
        return m;
    }
}
