/*
 * Carries the body for creating a stock-taking: an id, an optional area and note, and a list of
 * StockTakingCreateItem entries. It converts to and from a JSON-style map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StockTakingCreate implements JsonModel {
    public String id;
    public String area;
    public String note;
    public List<StockTakingCreateItem> items;

    public static StockTakingCreate fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final StockTakingCreate r = new StockTakingCreate();
        r.id = ModelSupport.str(m.get("id"));
        r.area = ModelSupport.str(m.get("area"));
        r.note = ModelSupport.str(m.get("note"));
        r.items = ModelSupport.list(m.get("items"), StockTakingCreateItem::fromJson);
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", this.id);
        // area and note are left out of the map when null, while id and items are always written,
        // possibly as null. A caller therefore cannot send an explicit null for these two keys.
        if (this.area != null) {
            m.put("area", this.area);
        }
        if (this.note != null) {
            m.put("note", this.note);
        }
        m.put("items", ModelSupport.toJson(this.items));
        return m;
    }
}
