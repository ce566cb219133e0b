/*
 * Pairs two Money amounts, items and total. They are read through Money.fromJson and written
 * through ModelSupport.toJson under the same keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TabTotals implements JsonModel {
    public Money items;
    public Money total;

    public static TabTotals fromJson(Object json) {
        if (json == null) return null;
        final Map<String, Object> o = ModelSupport.obj(json);
        final TabTotals m = new TabTotals();
        m.items = Money.fromJson(o.get("items"));
        m.total = Money.fromJson(o.get("total"));
        return m;
    }

    @Override public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        // Both keys are always present in the output, items before total, even when an amount is
        // null.
        o.put("items", ModelSupport.toJson(this.items));
        o.put("total", ModelSupport.toJson(this.total));
        return o;
    }
}
