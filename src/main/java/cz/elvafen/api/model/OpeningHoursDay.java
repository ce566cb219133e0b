/*
 * Pairs one date string with its list of TimeInterval entries and converts the pair to and from a
 * JSON object map; OpeningHours builds each element of its days list with this class.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Opening intervals for one calendar date. */
public final class OpeningHoursDay implements JsonModel {
    public String date;
    public List<TimeInterval> intervals;

    public static OpeningHoursDay fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        OpeningHoursDay x = new OpeningHoursDay();
        // The date is kept as the raw string from JSON; nothing here parses or checks its format.
        x.date = ModelSupport.str(m.get("date"));
        x.intervals = ModelSupport.list(m.get("intervals"), TimeInterval::fromJson);
        return x;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("date", date);
        o.put("intervals", ModelSupport.toJson(intervals));
        return o;
    }
}
