/*
 * One weekly group of a write request, a numeric day with its TimeIntervalInput list, converted to
 * and from a JSON map. It mirrors OpeningHoursWeeklyItem except for using the input interval type.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Weekly group of the input. */
public final class OpeningHoursInputWeeklyItem implements JsonModel {
    public Long day;
    public List<TimeIntervalInput> intervals;

    public static OpeningHoursInputWeeklyItem fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        OpeningHoursInputWeeklyItem x = new OpeningHoursInputWeeklyItem();
        // The day is read into a Long field and may be null; this class does not check its range.
        x.day = ModelSupport.lng(m.get("day"));
        x.intervals = ModelSupport.list(m.get("intervals"), TimeIntervalInput::fromJson);
        return x;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("day", day);
        o.put("intervals", ModelSupport.toJson(intervals));
        return o;
    }
}
