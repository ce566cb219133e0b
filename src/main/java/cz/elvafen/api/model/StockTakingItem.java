/*
 * Describes one warehouse item offered for counting: its identity, name, category, unit, EAN,
 * expected quantity, tolerance and optional weighing data. fromJson builds the nested category and
 * weighing through their own fromJson, and toJson turns them back into maps through
 * ModelSupport.toJson. All three classes must therefore keep matching key names.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StockTakingItem implements JsonModel {
    public String warehouseItemId;
    public String name;
    public StockTakingItemCategory category;
    public String unit;
    public String ean;
    public Double expectedQuantity;
    /**
     * This is held as a Long, so only whole-number percentages can be stored.
     */
    public Long tolerancePercent;
    public StockTakingItemWeighing weighing;

    public static StockTakingItem fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final StockTakingItem r = new StockTakingItem();
        r.warehouseItemId = ModelSupport.str(m.get("warehouse_item_id"));
        r.name = ModelSupport.str(m.get("name"));
        r.category = StockTakingItemCategory.fromJson(m.get("category"));
        r.unit = ModelSupport.str(m.get("unit"));
        r.ean = ModelSupport.str(m.get("ean"));
        r.expectedQuantity = ModelSupport.dbl(m.get("expected_quantity"));
        r.tolerancePercent = ModelSupport.lng(m.get("tolerance_percent"));
        r.weighing = StockTakingItemWeighing.fromJson(m.get("weighing"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        // Unlike the create request, every key is written here, and null values stay in the map
        // rather than being dropped.
        final Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("warehouse_item_id", this.warehouseItemId);
        m.put("name", this.name);
        m.put("category", ModelSupport.toJson(this.category));
        m.put("unit", this.unit);
        m.put("ean", this.ean);
        m.put("expected_quantity", this.expectedQuantity);
        m.put("tolerance_percent", this.tolerancePercent);
        m.put("weighing", ModelSupport.toJson(this.weighing));
        return m;
    }
}
