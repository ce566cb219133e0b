/*
 * Holds the size variant of an item or modifier as a name and a dish name, mapped to the keys name
 * and dish_name. Both KitchenItem and KitchenModifier read their size key through this class.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Schema <code>KitchenItemSize</code>. */
public final class KitchenItemSize implements JsonModel {
    public String name;
    /** Položka - Název pokrmu */
    public String dishName;

    public KitchenItemSize() {
    }

    /**
     * Returns null for null input, so a null size value leaves the owner's size field null.
     */
    public static KitchenItemSize fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        KitchenItemSize r = new KitchenItemSize();
        r.name = ModelSupport.str(m.get("name"));
        r.dishName = ModelSupport.str(m.get("dish_name"));
        return r;
    }

    /**
     * Writes both keys every time, null values included.
     */
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("name", this.name);
        m.put("dish_name", this.dishName);
        return m;
    }
}
