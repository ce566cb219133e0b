/*
 * Maps one tab line between a decoded JSON object and its name, quantity, Money total and by
 * fields; TableTab.fromJson calls fromJson once per element of its items list.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableTabItem implements JsonModel {
    public String name;
    public Double quantity;
    public Money total;
    /** Who ordered this line, if known. */
    public String by;

    public static TableTabItem fromJson(Object o) {
        if (o == null) return null;
        Map<String, Object> m = ModelSupport.obj(o);
        TableTabItem r = new TableTabItem();
        r.name = ModelSupport.str(m.get("name"));
        r.quantity = ModelSupport.dbl(m.get("quantity"));
        r.total = Money.fromJson(m.get("total"));
        r.by = ModelSupport.str(m.get("by"));
        return r;
    }

    /**
     * Every key is written even when its field is null, so an unset by becomes an explicit null
     * entry, unlike TableTabStateItem, which drops it.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", this.name);
        m.put("quantity", this.quantity);
        m.put("total", ModelSupport.toJson(this.total));
        m.put("by", this.by);
        return m;
    }
}
