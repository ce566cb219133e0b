/*
 * Represents one day's menu for a restaurant: the date, an availability window kept as raw
 * strings, and product references with positions. Items are parsed with
 * DailyMenuItemInline.fromJson and written back through ModelSupport.toJson. All four keys appear
 * in the output, null or not.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Denní menu restaurace (objekt s položkami dne). */
public final class DailyMenu implements JsonModel {
    public String date;
    public String availableFrom;
    public String availableTo;
    public List<DailyMenuItemInline> items;

    public static DailyMenu fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        DailyMenu m = new DailyMenu();
        m.date = ModelSupport.str(o.get("date"));
        m.availableFrom = ModelSupport.str(o.get("available_from"));
        m.availableTo = ModelSupport.str(o.get("available_to"));
        // The items hold only product ids and positions, not full product details such as price.
        m.items = ModelSupport.list(o.get("items"), DailyMenuItemInline::fromJson);
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("date", date);
        m.put("available_from", availableFrom);
        m.put("available_to", availableTo);
        m.put("items", ModelSupport.toJson(items));
        return m;
    }
}
