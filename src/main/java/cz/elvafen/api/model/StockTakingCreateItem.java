/*
 * Pairs a warehouse item id with a quantity for one line of a stock-taking creation request, and
 * maps both fields to and from snake_case keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StockTakingCreateItem implements JsonModel {
    public String warehouseItemId;
    /**
     * quantity is a boxed Double, so it can hold null, and toJson then writes quantity as a null
     * entry instead of dropping the key.
     */
    public Double quantity;

    public static StockTakingCreateItem fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final StockTakingCreateItem r = new StockTakingCreateItem();
        r.warehouseItemId = ModelSupport.str(m.get("warehouse_item_id"));
        r.quantity = ModelSupport.dbl(m.get("quantity"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("warehouse_item_id", this.warehouseItemId);
        m.put("quantity", this.quantity);
        return m;
    }
}
