/*
 * A minimal id-and-name reference to an item's category. It is nested inside StockTakingItem and
 * converted with plain string reads and writes.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StockTakingItemCategory implements JsonModel {
    public String id;
    public String name;

    public static StockTakingItemCategory fromJson(final Object raw) {
        // StockTakingItem passes the raw category value straight in, so a missing category ends up
        // as a null field rather than an empty object.
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final StockTakingItemCategory r = new StockTakingItemCategory();
        r.id = ModelSupport.str(m.get("id"));
        r.name = ModelSupport.str(m.get("name"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", this.id);
        m.put("name", this.name);
        return m;
    }
}
