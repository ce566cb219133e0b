/*
 * Carries one board entry as three strings: the ticket it belongs to, the displayed order number
 * and the time it entered the queue.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Schema <code>KitchenQueueNumber</code>. */
public final class KitchenQueueNumber implements JsonModel {
    /** Výdejní lístek, ke kterému číslo patří. */
    public String ticketId;
    /** Číslo objednávky. */
    public String number;
    /** Čas, od kterého je číslo ve frontě. */
    public String since;

    public KitchenQueueNumber() {
    }

    public static KitchenQueueNumber fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        KitchenQueueNumber r = new KitchenQueueNumber();
        // number and since stay strings, and no numeric or time parsing happens here, so sorting
        // or comparing them is left to callers.
        r.ticketId = ModelSupport.str(m.get("ticket_id"));
        r.number = ModelSupport.str(m.get("number"));
        r.since = ModelSupport.str(m.get("since"));
        return r;
    }

    /**
     * Keys are written in the order ticket_id, number, since, with nulls kept.
     */
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("ticket_id", this.ticketId);
        m.put("number", this.number);
        m.put("since", this.since);
        return m;
    }
}
