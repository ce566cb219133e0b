/*
 * One employee row of the stats breakdown, read from and written to a JSON map under
 * "employee_id", "name" and "count".
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** One employee's bookings in the window. */
public final class ReservationStatsEmployee implements JsonModel {
    /**
     * Read from the "employee_id" key.
     */
    public String employeeId;
    public String name;
    /**
     * Bookings assigned to this employee in the window.
     */
    public Long count;

    /**
     * Null input gives null; each of the three keys is read into its field.
     */
    public static ReservationStatsEmployee fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final var model = new ReservationStatsEmployee();
        model.employeeId = ModelSupport.str(m.get("employee_id"));
        model.name = ModelSupport.str(m.get("name"));
        model.count = ModelSupport.lng(m.get("count"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        // Writes all three keys each time, nulls included.
        final Map<String, Object> m = new LinkedHashMap<>();
        m.put("employee_id", this.employeeId);
        m.put("name", this.name);
        m.put("count", this.count);
        return m;
    }
}
