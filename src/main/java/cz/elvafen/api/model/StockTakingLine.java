/*
 * Holds one counted line of a stock-taking, as nested in StockTaking.items: the expected and
 * counted quantities, their difference and its monetary value. fromJson reads each key on its own,
 * so difference and differenceValue are stored as given and never recomputed from the two
 * quantities.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StockTakingLine implements JsonModel {
    public String warehouseItemId;
    public String name;
    public String unit;
    public Double expectedQuantity;
    public Double countedQuantity;
    public Double difference;
    public Money differenceValue;

    public static StockTakingLine fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final StockTakingLine r = new StockTakingLine();
        r.warehouseItemId = ModelSupport.str(m.get("warehouse_item_id"));
        r.name = ModelSupport.str(m.get("name"));
        r.unit = ModelSupport.str(m.get("unit"));
        r.expectedQuantity = ModelSupport.dbl(m.get("expected_quantity"));
        r.countedQuantity = ModelSupport.dbl(m.get("counted_quantity"));
        // The value is stored exactly as read. A caller that relies on difference matching
        // countedQuantity minus expectedQuantity (for example 8 minus 10 giving -2) must check
        // that itself.
        r.difference = ModelSupport.dbl(m.get("difference"));
        r.differenceValue = Money.fromJson(m.get("difference_value"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("warehouse_item_id", this.warehouseItemId);
        m.put("name", this.name);
        m.put("unit", this.unit);
        m.put("expected_quantity", this.expectedQuantity);
        m.put("counted_quantity", this.countedQuantity);
        m.put("difference", this.difference);
        m.put("difference_value", ModelSupport.toJson(this.differenceValue));
        return m;
    }
}
