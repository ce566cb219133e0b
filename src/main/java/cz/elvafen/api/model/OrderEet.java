/*
 * Holds the EET data recorded on an order and converts it to and from a JSON object map. It
 * records who recorded it, the pok string, the time, a Money total, a register id and a sequence
 * string. The total is the only nested model; the rest stay plain strings exactly as read.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** EET receipt recorded for an order. */
public final class OrderEet implements JsonModel {
    public String recordedBy;
    public String pok;
    public String recordedAt;
    public Money total;
    public String registerId;
    public String sequence;

    public static OrderEet fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        OrderEet x = new OrderEet();
        x.recordedBy = ModelSupport.str(m.get("recorded_by"));
        x.pok = ModelSupport.str(m.get("pok"));
        x.recordedAt = ModelSupport.str(m.get("recorded_at"));
        x.total = Money.fromJson(m.get("total"));
        x.registerId = ModelSupport.str(m.get("register_id"));
        x.sequence = ModelSupport.str(m.get("sequence"));
        return x;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("recorded_by", recordedBy);
        o.put("pok", pok);
        o.put("recorded_at", recordedAt);
        // The total is converted through ModelSupport.toJson; all six keys are always written, and
        // a null field becomes a null entry.
        o.put("total", ModelSupport.toJson(total));
        o.put("register_id", registerId);
        o.put("sequence", sequence);
        return o;
    }
}
