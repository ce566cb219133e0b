/*
 * Groups three DeviceQueue snapshots for a check-in and hands their conversion to DeviceQueue in
 * both directions. Each queue is optional: a missing key yields a null field on input, and a null
 * field is left out on output.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DeviceCheckInQueues implements JsonModel {
    /** optional */
    public DeviceQueue receipts;
    /** optional */
    public DeviceQueue payments;
    /** optional */
    public DeviceQueue printJobs;

    /**
     * DeviceQueue.fromJson returns null on null, so each absent queue key leaves its own field
     * null without affecting the others.
     */
    public static DeviceCheckInQueues fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        DeviceCheckInQueues o = new DeviceCheckInQueues();
        o.receipts = DeviceQueue.fromJson(m.get("receipts"));
        o.payments = DeviceQueue.fromJson(m.get("payments"));
        o.printJobs = DeviceQueue.fromJson(m.get("print_jobs"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // Only queues that are set are written. A snapshot with just payments present serializes
        // to a map with a single payments entry holding that queue's own JSON.
        if (receipts != null) m.put("receipts", ModelSupport.toJson(receipts));
        if (payments != null) m.put("payments", ModelSupport.toJson(payments));
        if (printJobs != null) m.put("print_jobs", ModelSupport.toJson(printJobs));
        return m;
    }
}
