/*
 * Describes one closed shift: who closed which device and when, the full PosShiftSummary, and the
 * expected, counted and difference cash amounts. fromJson builds it from a JSON object map by
 * delegating each nested object to its own fromJson method. toJson rebuilds the map with the same
 * keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PosShiftClose implements JsonModel {
    public String id;
    public String deviceId;
    public String closedAt;
    public EmployeeRef closedBy;
    public PosShiftSummary summary;
    public Money cashExpected;
    public Money countedCash;
    public Money cashDifference;
    public String note;

    /**
     * Null input gives null. cash_difference is taken from the input as given; this class does not
     * derive it from cash_expected and counted_cash.
     */
    public static PosShiftClose fromJson(Object input) {
        if (input == null) return null;
        Map<String, Object> map = ModelSupport.obj(input);
        PosShiftClose out = new PosShiftClose();
        out.id = ModelSupport.str(map.get("id"));
        out.deviceId = ModelSupport.str(map.get("device_id"));
        out.closedAt = ModelSupport.str(map.get("closed_at"));
        out.closedBy = EmployeeRef.fromJson(map.get("closed_by"));
        out.summary = PosShiftSummary.fromJson(map.get("summary"));
        out.cashExpected = Money.fromJson(map.get("cash_expected"));
        out.countedCash = Money.fromJson(map.get("counted_cash"));
        out.cashDifference = Money.fromJson(map.get("cash_difference"));
        out.note = ModelSupport.str(map.get("note"));
        return out;
    }

    /**
     * Unlike PosShiftCloseRequest, every key is always present in the output, and null fields are
     * kept as null values. closed_at stays the raw string that was read in.
     */
    public Map<String, Object> toJson() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", id);
        out.put("device_id", deviceId);
        out.put("closed_at", closedAt);
        out.put("closed_by", ModelSupport.toJson(closedBy));
        out.put("summary", ModelSupport.toJson(summary));
        out.put("cash_expected", ModelSupport.toJson(cashExpected));
        out.put("counted_cash", ModelSupport.toJson(countedCash));
        out.put("cash_difference", ModelSupport.toJson(cashDifference));
        out.put("note", note);
        return out;
    }
}
