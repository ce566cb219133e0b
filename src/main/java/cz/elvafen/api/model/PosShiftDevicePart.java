/*
 * Holds one device's share of a shift summary (its id, name, receipt counts, net amount and
 * payments by method) and converts it to and from a JSON object map. PosShiftSummary reads a list
 * of these from by_device.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PosShiftDevicePart implements JsonModel {
    public String deviceId;
    public String name;
    public PosShiftDevicePartReceipts receipts;
    public Money net;
    public List<PosShiftDevicePartPayment> payments;

    public static PosShiftDevicePart fromJson(Object input) {
        if (input == null) return null;
        Map<String, Object> map = ModelSupport.obj(input);
        PosShiftDevicePart out = new PosShiftDevicePart();
        out.deviceId = ModelSupport.str(map.get("device_id"));
        out.name = ModelSupport.str(map.get("name"));
        out.receipts = PosShiftDevicePartReceipts.fromJson(map.get("receipts"));
        out.net = Money.fromJson(map.get("net"));
        // ModelSupport.list passes each payments element to PosShiftDevicePartPayment.fromJson.
        out.payments = ModelSupport.list(map.get("payments"), PosShiftDevicePartPayment::fromJson);
        return out;
    }

    /**
     * All five keys are written in a fixed order, and the nested objects and the payment list go
     * through ModelSupport.toJson.
     */
    public Map<String, Object> toJson() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("device_id", deviceId);
        out.put("name", name);
        out.put("receipts", ModelSupport.toJson(receipts));
        out.put("net", ModelSupport.toJson(net));
        out.put("payments", ModelSupport.toJson(payments));
        return out;
    }
}
