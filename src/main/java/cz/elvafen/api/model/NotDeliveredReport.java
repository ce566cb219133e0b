/*
 * Builds the body for reporting a failed delivery attempt. Compared with the recorded info type it
 * has no employee field and takes the input form of the location. toJson always writes reason and
 * attempted_at, even as null, and adds note, location and call_attempts only when they are set.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Report of a failed delivery attempt; optional fields are omitted when null. */
public final class NotDeliveredReport implements JsonModel {

    public String reason;

    public String note;

    public String attemptedAt;

    public DeliveryAttemptLocationInput location;

    public Long callAttempts;

    public static NotDeliveredReport fromJson(final Object value) {
        if (value == null) {
            return null;
        }
        final var o = ModelSupport.obj(value);
        final var r = new NotDeliveredReport();
        r.reason = ModelSupport.str(o.get("reason"));
        r.note = ModelSupport.str(o.get("note"));
        r.attemptedAt = ModelSupport.str(o.get("attempted_at"));
        r.location = DeliveryAttemptLocationInput.fromJson(o.get("location"));
        r.callAttempts = ModelSupport.lng(o.get("call_attempts"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        // Reason is unconditional, as is attempted_at below, so leaving either unset sends an
        // explicit null instead of dropping the key.
        o.put("reason", this.reason);
        if (this.note != null) {
            o.put("note", this.note);
        }
        o.put("attempted_at", this.attemptedAt);
        if (this.location != null) {
            o.put("location", ModelSupport.toJson(this.location));
        }
        // Example: callAttempts 0 is not null and is sent as 0; only null omits the key.
        if (this.callAttempts != null) {
            o.put("call_attempts", this.callAttempts);
        }
        return o;
    }
}
