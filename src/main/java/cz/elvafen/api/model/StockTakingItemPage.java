/*
 * Wraps one page of StockTakingItem results together with a cursor for fetching the next page.
 * Each element of data is parsed through StockTakingItem.fromJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StockTakingItemPage implements JsonModel {
    public List<StockTakingItem> data;
    /**
     * The cursor is copied unchanged between the map and the field. toJson writes it even when
     * null, so the output has next_cursor set to null rather than no key.
     */
    public String nextCursor;

    public static StockTakingItemPage fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final StockTakingItemPage r = new StockTakingItemPage();
        r.data = ModelSupport.list(m.get("data"), StockTakingItem::fromJson);
        r.nextCursor = ModelSupport.str(m.get("next_cursor"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("data", ModelSupport.toJson(this.data));
        m.put("next_cursor", this.nextCursor);
        return m;
    }
}
