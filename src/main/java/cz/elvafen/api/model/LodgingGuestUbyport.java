/*
 * Holds one guest's UByPort reporting state, the time it was sent and any error text, all strings
 * mapped to "state", "sent_at" and "error". LodgingGuest embeds it under "ubyport".
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/* Stav hlášení hosta do UByPort. */
public final class LodgingGuestUbyport implements JsonModel {
    public String state;

    public String sentAt;

    public String error;

    /**
     * A null input yields null, which is how a guest without a "ubyport" key ends up with a null
     * field.
     */
    public static LodgingGuestUbyport fromJson(Object o) {
            if (o == null) return null;
            Map<String, Object> m = ModelSupport.obj(o);
            LodgingGuestUbyport v = new LodgingGuestUbyport();
            v.state = ModelSupport.str(m.get("state"));
            v.sentAt = ModelSupport.str(m.get("sent_at"));
            v.error = ModelSupport.str(m.get("error"));
            return v;
        }

    @Override
    public Map<String, Object> toJson() {
            // All three keys are written, nulls included.
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("state", state);
            m.put("sent_at", sentAt);
            m.put("error", error);
            return m;
        }
}
