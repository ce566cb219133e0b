/*
 * Maps one date's ordering hours between a parsed JSON object and Java fields. fromJson reads the
 * "date" and "intervals" keys and hands each interval element to TimeInterval.fromJson, and toJson
 * writes the same two keys back in that order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Ordering hours for a specific date. */
public final class OrderHoursDay implements JsonModel {

    /**
     * Kept as an unparsed string; nothing here checks its format.
     */
    public String date;
    public List<TimeInterval> intervals;

    public OrderHoursDay() {
    }

    /**
     * A null input yields null rather than an empty object, so callers that may pass a missing
     * value must check for null.
     */
    public static OrderHoursDay fromJson(Object _v) {
        if (_v == null) return null;
        Map<String, Object> _m = ModelSupport.obj(_v);
        OrderHoursDay _out = new OrderHoursDay();
        _out.date = ModelSupport.str(_m.get("date"));
        _out.intervals = ModelSupport.list(_m.get("intervals"), TimeInterval::fromJson);
        return _out;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> _m = new LinkedHashMap<>();
        _m.put("date", this.date);
        _m.put("intervals", ModelSupport.toJson(this.intervals));
        return _m;
    }
}
