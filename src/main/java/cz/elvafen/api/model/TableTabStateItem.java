/*
 * Maps one line of the stored tab snapshot; TableTabState.fromJson calls fromJson for each element
 * of items, and toJson is reached through ModelSupport.toJson on that list.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableTabStateItem implements JsonModel {
    /** Display name of the line. */
    public String name;
    public Double quantity;
    public MoneyInput total;
    /**
     * Optional label for who owns/added this line; omitted from JSON when null.
     */
    public String by;

    /**
     * Null input returns null.
     */
    public static TableTabStateItem fromJson(Object o) {
        if (o == null) return null;
        Map<String, Object> m = ModelSupport.obj(o);
        TableTabStateItem r = new TableTabStateItem();
        r.name = ModelSupport.str(m.get("name"));
        r.quantity = ModelSupport.dbl(m.get("quantity"));
        r.total = MoneyInput.fromJson(m.get("total"));
        r.by = ModelSupport.str(m.get("by"));
        return r;
    }

    /**
     * Of the four keys only by is conditional; name, quantity and total are put even when null, so
     * consumers always see them.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", this.name);
        m.put("quantity", this.quantity);
        m.put("total", ModelSupport.toJson(this.total));
        if (this.by != null) m.put("by", this.by);
        return m;
    }
}
