/*
 * Represents one booking-source row: the source label, stay and night counts, and a Money revenue.
 * It converts to and from the JSON map form using the same four keys in both directions.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Skladba zdrojů rezervací. */
public final class LodgingStatsSource implements JsonModel {
    public String source;
    public Long stays;
    public Long nights;
    public Money revenue;

    /**
     * Null input returns null. Each count is read through ModelSupport.lng and the revenue through
     * Money.fromJson.
     */
    public static LodgingStatsSource fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingStatsSource m = new LodgingStatsSource();
        m.source = ModelSupport.str(o.get("source"));
        m.stays = ModelSupport.lng(o.get("stays"));
        m.nights = ModelSupport.lng(o.get("nights"));
        m.revenue = Money.fromJson(o.get("revenue"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("source", source);
        o.put("stays", stays);
        o.put("nights", nights);
        o.put("revenue", ModelSupport.toJson(revenue));
        return o;
    }
}
