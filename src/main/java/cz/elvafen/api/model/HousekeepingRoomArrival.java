/*
 * Holds the arrival details attached to a HousekeepingRoom. It maps "extra_beds" and "checked_in"
 * to camelCase fields and copies "persons" and "from" under their own names.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Příjezd na pokoj. */
public final class HousekeepingRoomArrival implements JsonModel {
    public Long persons;
    public Long extraBeds;
    public String from;
    public Boolean checkedIn;

    public static HousekeepingRoomArrival fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        HousekeepingRoomArrival v = new HousekeepingRoomArrival();
        v.persons = ModelSupport.lng(m.get("persons"));
        v.extraBeds = ModelSupport.lng(m.get("extra_beds"));
        // The "from" value is kept as a raw string, with no parsing here.
        v.from = ModelSupport.str(m.get("from"));
        v.checkedIn = ModelSupport.bool(m.get("checked_in"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // All four keys are written even when null.
        m.put("persons", persons);
        m.put("extra_beds", extraBeds);
        m.put("from", from);
        m.put("checked_in", checkedIn);
        return m;
    }
}
