/*
 * Builds the body of a reservation update and reads one back. toJson writes a key only for a field
 * that is set, so a model with just partySize = 4 produces the single entry "party_size": 4 and
 * every other key is absent. As a result, toJson never emits an explicit JSON null for any key.
 * fromJson has no such filter and reads every key into its field.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Partial update of a reservation's booking details. Every field is optional; only non-null fields are serialized.
 */
public final class ReservationUpdate implements JsonModel {
    /**
     * Number of guests in the party.
     */
    public Long partySize;

    /** Start time. */
    public String startsAt;

    /** Pin to this bookable service. */
    public String serviceId;

    /**
     * Employee to assign, read from "employee_id".
     */
    public String employeeId;

    /**
     * Table ids, each element read as a string.
     */
    public List<String> tableIds;

    /**
     * Nested guest details, which are themselves filtered to non-null fields on output.
     */
    public ReservationUpdateGuest guest;

    public String noteGuest;
    public String noteInternal;
    public List<String> tags;

    /** Table occupancy in minutes. */
    public Long durationMinutes;

    /**
     * Null input gives null; the lists go through ModelSupport.list with ModelSupport.str applied
     * to each element.
     */
    public static ReservationUpdate fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final var model = new ReservationUpdate();
        model.partySize = ModelSupport.lng(m.get("party_size"));
        model.startsAt = ModelSupport.str(m.get("starts_at"));
        model.serviceId = ModelSupport.str(m.get("service_id"));
        model.employeeId = ModelSupport.str(m.get("employee_id"));
        model.tableIds = ModelSupport.list(m.get("table_ids"), v -> ModelSupport.str(v));
        // A missing "guest" key gives null here, since ReservationUpdateGuest.fromJson returns
        // null for null.
        model.guest = ReservationUpdateGuest.fromJson(m.get("guest"));
        model.noteGuest = ModelSupport.str(m.get("note_guest"));
        model.noteInternal = ModelSupport.str(m.get("note_internal"));
        model.tags = ModelSupport.list(m.get("tags"), v -> ModelSupport.str(v));
        model.durationMinutes = ModelSupport.lng(m.get("duration_minutes"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> m = new LinkedHashMap<>();
        if (this.partySize != null) m.put("party_size", this.partySize);
        if (this.startsAt != null) m.put("starts_at", this.startsAt);
        if (this.serviceId != null) m.put("service_id", this.serviceId);
        if (this.employeeId != null) m.put("employee_id", this.employeeId);
        // The list reference is stored without copying, so changes made to tableIds after toJson
        // show up in the returned map; tags behaves the same way.
        if (this.tableIds != null) m.put("table_ids", this.tableIds);
        // Only the guest reference is tested here, not its fields, so a guest with every field
        // null still produces a "guest" entry.
        if (this.guest != null) m.put("guest", ModelSupport.toJson(this.guest));
        if (this.noteGuest != null) m.put("note_guest", this.noteGuest);
        if (this.noteInternal != null) m.put("note_internal", this.noteInternal);
        if (this.tags != null) m.put("tags", this.tags);
        if (this.durationMinutes != null) m.put("duration_minutes", this.durationMinutes);
        return m;
    }
}
