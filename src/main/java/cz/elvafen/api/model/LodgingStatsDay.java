/*
 * Converts one day of statistics between a JSON object map and fields: a date string, counts read
 * as Long, an occupancy read as Double and a revenue held as Money. Revenue is the only nested
 * model, so it alone goes through Money.fromJson and ModelSupport.toJson. Everything else is
 * copied under the same keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LodgingStatsDay implements JsonModel {

    public String date;

    public Long sold;

    public Long tentative;

    public Double occupancy;

    public Long arrivals;

    public Long departures;

    public Money revenue;

    public static LodgingStatsDay fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingStatsDay m = new LodgingStatsDay();
        m.date = ModelSupport.str(o.get("date"));
        m.sold = ModelSupport.lng(o.get("sold"));
        m.tentative = ModelSupport.lng(o.get("tentative"));
        // occupancy is the only fractional value in the row and is read with ModelSupport.dbl.
        m.occupancy = ModelSupport.dbl(o.get("occupancy"));
        m.arrivals = ModelSupport.lng(o.get("arrivals"));
        m.departures = ModelSupport.lng(o.get("departures"));
        m.revenue = Money.fromJson(o.get("revenue"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("date", date);
        o.put("sold", sold);
        o.put("tentative", tentative);
        o.put("occupancy", occupancy);
        o.put("arrivals", arrivals);
        o.put("departures", departures);
        o.put("revenue", ModelSupport.toJson(revenue));
        return o;
    }
}
