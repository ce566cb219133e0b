/*
 * Wraps the two results of applying an order. Each result is converted by its own type's fromJson
 * and written back as a nested map through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Result of applying a table order: tab plus kitchen ticket. */
public final class TableOrderApplied implements JsonModel {
    public Tab tab;
    public KitchenTicket kitchenTicket;

    public TableOrderApplied() {
    }

    public static TableOrderApplied fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        TableOrderApplied model = new TableOrderApplied();
        model.tab = Tab.fromJson(o.get("tab"));
        // The wire key is kitchen_ticket while the field is kitchenTicket, and both directions use
        // that key. Unlike the apply input, both keys are always written, null or not.
        model.kitchenTicket = KitchenTicket.fromJson(o.get("kitchen_ticket"));
        return model;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("tab", ModelSupport.toJson(tab));
        o.put("kitchen_ticket", ModelSupport.toJson(kitchenTicket));
        return o;
    }
}
