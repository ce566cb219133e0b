/*
 * Holds an item category as an id and a name, read from and written to the matching JSON keys;
 * KitchenItem delegates its category key here.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Schema <code>KitchenItemCategory</code>. */
public final class KitchenItemCategory implements JsonModel {
    public String id;
    public String name;

    public KitchenItemCategory() {
    }

    /**
     * Null input yields null, which KitchenItem stores directly in its category field.
     */
    public static KitchenItemCategory fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        KitchenItemCategory r = new KitchenItemCategory();
        r.id = ModelSupport.str(m.get("id"));
        r.name = ModelSupport.str(m.get("name"));
        return r;
    }

    /**
     * Both keys are always emitted, id then name, even when null.
     */
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", this.id);
        m.put("name", this.name);
        return m;
    }
}
