/*
 * Tells whether immediate fulfilment is offered for the TimeSlots it sits in, with a reason
 * string, and maps both between JSON and fields.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TimeSlotsAsap implements JsonModel {
    public Boolean available;
    public String reason;

    public static TimeSlotsAsap fromJson(Object o) {
        if (o == null) return null;
        Map<String, Object> m = ModelSupport.obj(o);
        TimeSlotsAsap r = new TimeSlotsAsap();
        r.available = ModelSupport.bool(m.get("available"));
        r.reason = ModelSupport.str(m.get("reason"));
        return r;
    }

    /**
     * Both keys are always written, so an unset reason appears as null rather than being left out.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("available", this.available);
        m.put("reason", this.reason);
        return m;
    }
}
