/*
 * Holds a restaurant's weekly menu plan: restaurant id, week as text, an enabled flag, a shared
 * availability window and a list of days. Days are parsed with DailyMenuWeekDay.fromJson, which in
 * turn parses full DailyMenuItem entries, so one call builds the whole tree of week, days and
 * items. toJson walks that tree back the same way.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Týdenní plán jídelníčku restaurace. */
public final class DailyMenuWeek implements JsonModel {
    public String restaurantId;
    public String week;
    /**
     * enabled is a Boolean object, so it can hold null as well as true or false.
     */
    public Boolean enabled;
    public String availableFrom;
    public String availableTo;
    public List<DailyMenuWeekDay> days;

    public static DailyMenuWeek fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        DailyMenuWeek m = new DailyMenuWeek();
        m.restaurantId = ModelSupport.str(o.get("restaurant_id"));
        m.week = ModelSupport.str(o.get("week"));
        m.enabled = ModelSupport.bool(o.get("enabled"));
        m.availableFrom = ModelSupport.str(o.get("available_from"));
        m.availableTo = ModelSupport.str(o.get("available_to"));
        m.days = ModelSupport.list(o.get("days"), DailyMenuWeekDay::fromJson);
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("restaurant_id", restaurantId);
        m.put("week", week);
        m.put("enabled", enabled);
        m.put("available_from", availableFrom);
        m.put("available_to", availableTo);
        // Each day is converted through ModelSupport.toJson, and the days key is written even when
        // the list is null.
        m.put("days", ModelSupport.toJson(days));
        return m;
    }
}
