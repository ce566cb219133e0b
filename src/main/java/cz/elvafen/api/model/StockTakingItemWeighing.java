/*
 * Groups the weighing figures of an item: pack content as a Double and the full and empty weights
 * as Longs. Each is mapped one-to-one to a snake_case key in both directions.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StockTakingItemWeighing implements JsonModel {
    public Double packContent;
    /**
     * Both weights are Longs, so they hold whole numbers only. packContent is the only field here
     * that can carry a fraction.
     */
    public Long fullWeightG;
    public Long emptyWeightG;

    public static StockTakingItemWeighing fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final StockTakingItemWeighing r = new StockTakingItemWeighing();
        r.packContent = ModelSupport.dbl(m.get("pack_content"));
        r.fullWeightG = ModelSupport.lng(m.get("full_weight_g"));
        r.emptyWeightG = ModelSupport.lng(m.get("empty_weight_g"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        // All three keys are always written, whether or not their fields are null.
        final Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("pack_content", this.packContent);
        m.put("full_weight_g", this.fullWeightG);
        m.put("empty_weight_g", this.emptyWeightG);
        return m;
    }
}
