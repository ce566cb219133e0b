/*
 * Groups the full menu items for one date of a weekly plan. Items are parsed with
 * DailyMenuItem.fromJson and converted back through ModelSupport.toJson, and both keys are always
 * written.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Položky jednoho dne týdenního plánu. */
public final class DailyMenuWeekDay implements JsonModel {
    public String date;
    public List<DailyMenuItem> items;

    public static DailyMenuWeekDay fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        DailyMenuWeekDay m = new DailyMenuWeekDay();
        m.date = ModelSupport.str(o.get("date"));
        // Unlike DailyMenu, which lists product references, these items carry full product details
        // such as price and allergens.
        m.items = ModelSupport.list(o.get("items"), DailyMenuItem::fromJson);
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("date", date);
        m.put("items", ModelSupport.toJson(items));
        return m;
    }
}
