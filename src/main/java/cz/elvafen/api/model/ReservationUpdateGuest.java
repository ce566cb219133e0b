/*
 * Holds guest contact fields for a reservation update, read from and written to a JSON map under
 * "name", "phone", "email" and "customer_id". ReservationUpdate embeds it under the "guest" key.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Guest details in a reservation update; only non-null fields are serialized. */
public final class ReservationUpdateGuest implements JsonModel {
    public String name;
    public String phone;
    public String email;
    /**
     * Read from the "customer_id" key.
     */
    public String customerId;

    /**
     * Null input gives null; all four keys are read as strings.
     */
    public static ReservationUpdateGuest fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final var model = new ReservationUpdateGuest();
        model.name = ModelSupport.str(m.get("name"));
        model.phone = ModelSupport.str(m.get("phone"));
        model.email = ModelSupport.str(m.get("email"));
        model.customerId = ModelSupport.str(m.get("customer_id"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        // A guest with only email set yields just the "email" entry, and one with nothing set
        // yields an empty map.
        final Map<String, Object> m = new LinkedHashMap<>();
        if (this.name != null) m.put("name", this.name);
        if (this.phone != null) m.put("phone", this.phone);
        if (this.email != null) m.put("email", this.email);
        if (this.customerId != null) m.put("customer_id", this.customerId);
        return m;
    }
}
