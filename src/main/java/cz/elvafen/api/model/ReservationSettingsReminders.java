/*
 * Carries the reminder lead times and converts them to and from a JSON map keyed "email_hours" and
 * "sms_hours". fromJson and toJson use the same two keys and must be kept matching.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Reminders sent before a reservation starts. */
public final class ReservationSettingsReminders implements JsonModel {
    /** Email reminder this many hours before the reservation starts. */
    public Long emailHours;

    /** SMS reminder this many hours before the reservation starts. */
    public Long smsHours;

    /**
     * Returns null for null input; otherwise each hour count is read through ModelSupport.lng.
     */
    public static ReservationSettingsReminders fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final var model = new ReservationSettingsReminders();
        model.emailHours = ModelSupport.lng(m.get("email_hours"));
        model.smsHours = ModelSupport.lng(m.get("sms_hours"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        // Both keys are always written, null values included, in a fixed insertion order.
        final Map<String, Object> m = new LinkedHashMap<>();
        m.put("email_hours", this.emailHours);
        m.put("sms_hours", this.smsHours);
        return m;
    }
}
