/*
 * Carries one per-country row of statistics, a country string plus guest and night counts, between
 * a JSON object map and fields; fromJson and toJson use identical key names.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LodgingStatsCountry implements JsonModel {

    public String country;

    public Long guests;

    public Long nights;

    public static LodgingStatsCountry fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingStatsCountry m = new LodgingStatsCountry();
        m.country = ModelSupport.str(o.get("country"));
        m.guests = ModelSupport.lng(o.get("guests"));
        m.nights = ModelSupport.lng(o.get("nights"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // All three keys are always written, nulls included, in the order country, guests, nights.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("country", country);
        o.put("guests", guests);
        o.put("nights", nights);
        return o;
    }
}
