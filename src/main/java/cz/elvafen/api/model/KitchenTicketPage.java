/*
 * Represents one page of kitchen tickets. The data array is decoded ticket by ticket through
 * KitchenTicket::fromJson, alongside a cursor string and a count named preordersLater. toJson
 * always writes all three keys, null values included.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Paged kitchen tickets. */
public final class KitchenTicketPage implements JsonModel {
    public List<KitchenTicket> data;
    /**
     * The cursor is carried as an opaque string; nothing here builds or interprets it.
     */
    public String nextCursor;
    public Long preordersLater;

    public static KitchenTicketPage fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> m = ModelSupport.obj(v);
        KitchenTicketPage out = new KitchenTicketPage();
        // Each element is decoded by KitchenTicket.fromJson, so ticket-level null handling applies
        // to every element.
        out.data = ModelSupport.list(m.get("data"), KitchenTicket::fromJson);
        out.nextCursor = ModelSupport.str(m.get("next_cursor"));
        out.preordersLater = ModelSupport.lng(m.get("preorders_later"));
        return out;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", ModelSupport.toJson(data));
        m.put("next_cursor", nextCursor);
        m.put("preorders_later", preordersLater);
        return m;
    }
}
