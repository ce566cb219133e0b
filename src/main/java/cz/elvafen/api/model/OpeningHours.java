/*
 * Models a restaurant's opening hours read from JSON: a restaurant id, a timezone string and two
 * nested lists. fromJson hands each weekly element to OpeningHoursWeeklyItem.fromJson and each
 * dated element to OpeningHoursDay.fromJson. toJson reverses this through ModelSupport.toJson, so
 * the whole tree converts in one call from the top.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Opening hours. {@code weekly} groups the regular weekly pattern; {@code days} lists calendar-date
 * entries, one per date.
 */
public final class OpeningHours implements JsonModel {
    public String restaurantId;
    public String timezone;
    public List<OpeningHoursWeeklyItem> weekly;
    public List<OpeningHoursDay> days;

    public static OpeningHours fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        OpeningHours x = new OpeningHours();
        x.restaurantId = ModelSupport.str(m.get("restaurant_id"));
        x.timezone = ModelSupport.str(m.get("timezone"));
        x.weekly = ModelSupport.list(m.get("weekly"), OpeningHoursWeeklyItem::fromJson);
        x.days = ModelSupport.list(m.get("days"), OpeningHoursDay::fromJson);
        return x;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("restaurant_id", restaurantId);
        o.put("timezone", timezone);
        // Nested model lists go through ModelSupport.toJson so each element becomes its own map;
        // all four keys are written even when their field is null.
        o.put("weekly", ModelSupport.toJson(weekly));
        o.put("days", ModelSupport.toJson(days));
        return o;
    }
}
