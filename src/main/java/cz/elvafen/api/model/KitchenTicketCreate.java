/*
 * Builds or reads the request body that creates a kitchen ticket. Its lines are
 * KitchenTicketCreateItem objects, decoded through ModelSupport.list and encoded through
 * ModelSupport.toJson. toJson always sends id and items but drops the four optional strings when
 * they are null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Create a kitchen ticket.
 */
public final class KitchenTicketCreate implements JsonModel {
    public String id;
    public String tableName;
    public String orderType;
    public String preorderAt;
    public String note;
    public List<KitchenTicketCreateItem> items;

    public static KitchenTicketCreate fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> m = ModelSupport.obj(v);
        KitchenTicketCreate out = new KitchenTicketCreate();
        out.id = ModelSupport.str(m.get("id"));
        out.tableName = ModelSupport.str(m.get("table_name"));
        out.orderType = ModelSupport.str(m.get("order_type"));
        out.preorderAt = ModelSupport.str(m.get("preorder_at"));
        out.note = ModelSupport.str(m.get("note"));
        out.items = ModelSupport.list(m.get("items"), KitchenTicketCreateItem::fromJson);
        return out;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // id is always written, even when null, as is items below.
        m.put("id", id);
        // The four optional fields are omitted when null. For example, a request with only id and
        // items set serializes to exactly the two keys id and items.
        if (tableName != null) m.put("table_name", tableName);
        if (orderType != null) m.put("order_type", orderType);
        if (preorderAt != null) m.put("preorder_at", preorderAt);
        if (note != null) m.put("note", note);
        m.put("items", ModelSupport.toJson(items));
        return m;
    }
}
