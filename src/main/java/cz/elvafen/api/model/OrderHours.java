/*
 * Parallels OpeningHours for order-taking hours. It adds the same_as_opening_hours flag and uses
 * OrderHoursWeeklyItem and OrderHoursDay for its weekly and dated lists. Nothing here reconciles
 * the flag with the lists; each is read and written independently. fromJson returns null for null
 * input; otherwise each list element is built by its item type's fromJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An order-taking hours schedule, shaped like {@link OpeningHours}.
 * {@code same_as_opening_hours} marks a schedule that mirrors the opening hours.
 */
public final class OrderHours implements JsonModel {
    public String restaurantId;
    public String timezone;
    public Boolean sameAsOpeningHours;
    public List<OrderHoursWeeklyItem> weekly;
    public List<OrderHoursDay> days;

    public static OrderHours fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        OrderHours x = new OrderHours();
        x.restaurantId = ModelSupport.str(m.get("restaurant_id"));
        x.timezone = ModelSupport.str(m.get("timezone"));
        x.sameAsOpeningHours = ModelSupport.bool(m.get("same_as_opening_hours"));
        x.weekly = ModelSupport.list(m.get("weekly"), OrderHoursWeeklyItem::fromJson);
        x.days = ModelSupport.list(m.get("days"), OrderHoursDay::fromJson);
        return x;
    }

    @Override
    public Map<String, Object> toJson() {
        // All five keys are always written; the flag is written back exactly as ModelSupport.bool
        // produced it, so a null flag stays a null entry.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("restaurant_id", restaurantId);
        o.put("timezone", timezone);
        o.put("same_as_opening_hours", sameAsOpeningHours);
        o.put("weekly", ModelSupport.toJson(weekly));
        o.put("days", ModelSupport.toJson(days));
        return o;
    }
}
