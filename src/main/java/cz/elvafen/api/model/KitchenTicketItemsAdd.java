/*
 * Carries a request that appends lines to an existing kitchen ticket. The lines are QuoteItemInput
 * objects, not the KitchenTicketCreateItem lines used at creation, and an optional channel goes
 * with them.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Add items to an existing kitchen ticket.
 */
public final class KitchenTicketItemsAdd implements JsonModel {
    /**
     * Decoded element by element through QuoteItemInput::fromJson and always written back, even as
     * null.
     */
    public List<QuoteItemInput> items;
    public String channel;

    public static KitchenTicketItemsAdd fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> m = ModelSupport.obj(v);
        KitchenTicketItemsAdd out = new KitchenTicketItemsAdd();
        out.items = ModelSupport.list(m.get("items"), QuoteItemInput::fromJson);
        out.channel = ModelSupport.str(m.get("channel"));
        return out;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("items", ModelSupport.toJson(items));
        // channel is omitted when null, so a request that sets only items serializes to that
        // single key.
        if (channel != null) m.put("channel", channel);
        return m;
    }
}
