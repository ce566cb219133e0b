/*
 * Write-side counterpart of OpeningHours holding only the weekly list, with no restaurant id,
 * timezone or dated days. It converts to and from a JSON map through OpeningHoursInputWeeklyItem.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Opening-hours grouping on write. */
public final class OpeningHoursInput implements JsonModel {
    public List<OpeningHoursInputWeeklyItem> weekly;

    public static OpeningHoursInput fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        OpeningHoursInput x = new OpeningHoursInput();
        x.weekly = ModelSupport.list(m.get("weekly"), OpeningHoursInputWeeklyItem::fromJson);
        return x;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        // The weekly key is always present, holding whatever ModelSupport.toJson returns for the
        // list, including when weekly is unset.
        o.put("weekly", ModelSupport.toJson(weekly));
        return o;
    }
}
