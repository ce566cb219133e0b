/*
 * Maps one availability slot between the server's snake_case JSON object and public fields:
 * fromJson reads each key through ModelSupport converters, and toJson writes them back in a fixed
 * order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Jeden termín z přehledu dostupnosti – kdy, zda je volný, a kteří stolové (a
 * volitelně i zaměstnanec) by rezervaci unesli.
 */
public final class ReservationAvailabilitySlot implements JsonModel {

    /**
     * Kept as the raw string from starts_at; no date parsing happens here.
     */
    public String startsAt;
    public Boolean available;
    public String reason;
    /**
     * Table IDs are converted element by element with ModelSupport.str, and toJson writes the same
     * list back.
     */
    public List<String> tableIds;
    public String employeeId;

    /** Sestaví údaj o dostupnosti z odpovědi serveru. */
    public static ReservationAvailabilitySlot fromJson(Object dev) {
        if (dev == null) { return null; }
        Map<String, Object> o = ModelSupport.obj(dev);
        ReservationAvailabilitySlot m = new ReservationAvailabilitySlot();
        m.startsAt = ModelSupport.str(o.get("starts_at"));
        m.available = ModelSupport.bool(o.get("available"));
        m.reason = ModelSupport.str(o.get("reason"));
        m.tableIds = ModelSupport.list(o.get("table_ids"), v -> ModelSupport.str(v));
        m.employeeId = ModelSupport.str(o.get("employee_id"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // LinkedHashMap keeps keys in insertion order, and every key is written even when its
        // field is null, so an unset field comes out as an explicit null.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("starts_at", startsAt);
        o.put("available", available);
        o.put("reason", reason);
        o.put("table_ids", tableIds);
        o.put("employee_id", employeeId);
        return o;
    }

}
