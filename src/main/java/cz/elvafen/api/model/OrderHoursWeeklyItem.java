/*
 * Weekly counterpart of the per-date hours model: it converts a day-of-week number and its time
 * intervals to and from a JSON-style map, reading through ModelSupport helpers and writing the
 * keys in a fixed order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Ordering hours for a day of the week. */
public final class OrderHoursWeeklyItem implements JsonModel {

    /**
     * Held as a boxed Long read with ModelSupport.lng, and toJson writes it unchanged, including
     * when it is null.
     */
    public Long day;
    public List<TimeInterval> intervals;

    public OrderHoursWeeklyItem() {
    }

    public static OrderHoursWeeklyItem fromJson(Object _v) {
        if (_v == null) return null;
        Map<String, Object> _m = ModelSupport.obj(_v);
        OrderHoursWeeklyItem _out = new OrderHoursWeeklyItem();
        _out.day = ModelSupport.lng(_m.get("day"));
        _out.intervals = ModelSupport.list(_m.get("intervals"), TimeInterval::fromJson);
        return _out;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> _m = new LinkedHashMap<>();
        _m.put("day", this.day);
        _m.put("intervals", ModelSupport.toJson(this.intervals));
        return _m;
    }
}
