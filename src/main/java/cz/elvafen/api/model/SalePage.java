/*
 * Holds one page of sales: the list of Sale objects plus the cursor string. Both are converted in
 * each direction through ModelSupport and Sale.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SalePage implements JsonModel {
    public List<Sale> data;
    public String nextCursor;

    public static SalePage fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        SalePage obj = new SalePage();
        // Each list element goes through Sale.fromJson, so decoding a page also decodes every sale
        // it holds.
        obj.data = ModelSupport.list(m.get("data"), item -> Sale.fromJson(item));
        obj.nextCursor = ModelSupport.str(m.get("next_cursor"));
        return obj;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", ModelSupport.toJson(this.data));
        // next_cursor is written even when null, so the key is present on every page.
        m.put("next_cursor", this.nextCursor);
        return m;
    }
}
