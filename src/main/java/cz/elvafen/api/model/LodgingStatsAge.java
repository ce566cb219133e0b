/*
 * Carries one row of grouped statistics, a group string plus guest and night counts, between a
 * JSON object map and fields, using the same key names in both directions.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LodgingStatsAge implements JsonModel {

    public String group;

    public Long guests;

    public Long nights;

    public static LodgingStatsAge fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingStatsAge m = new LodgingStatsAge();
        m.group = ModelSupport.str(o.get("group"));
        // guests and nights are both read with ModelSupport.lng, so they stay whole-number Long
        // values.
        m.guests = ModelSupport.lng(o.get("guests"));
        m.nights = ModelSupport.lng(o.get("nights"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("group", group);
        o.put("guests", guests);
        o.put("nights", nights);
        return o;
    }
}
