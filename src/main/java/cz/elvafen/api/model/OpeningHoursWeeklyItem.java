/*
 * One weekly group of read-side opening hours, a numeric day plus its TimeInterval list, parsed
 * from and written back to a JSON object map. OpeningHours builds its weekly list from these.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A weekly group — the intervals for a given {@code day}. */
public final class OpeningHoursWeeklyItem implements JsonModel {
    public Long day;
    public List<TimeInterval> intervals;

    public static OpeningHoursWeeklyItem fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        OpeningHoursWeeklyItem x = new OpeningHoursWeeklyItem();
        x.day = ModelSupport.lng(m.get("day"));
        x.intervals = ModelSupport.list(m.get("intervals"), TimeInterval::fromJson);
        return x;
    }

    @Override
    public Map<String, Object> toJson() {
        // Both keys are always written; a null day stays a null entry.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("day", day);
        o.put("intervals", ModelSupport.toJson(intervals));
        return o;
    }
}
