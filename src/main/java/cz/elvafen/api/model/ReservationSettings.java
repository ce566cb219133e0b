/*
 * Configuration of the reservation system as one JSON object: slot step, table durations and
 * buffer, last-seating offset, opening-hours and capacity rules, closed dates, and nested blocks
 * for online booking, deposits and reminders. fromJson passes each nested block to its own class's
 * fromJson, and toJson sends them back through ModelSupport.toJson, writing all thirteen keys in
 * declaration order even when null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Nastavení rezervačního systému — časové sloty, online rezervace, zálohy,
 * připomínky, hodnocení a další.
 */
public final class ReservationSettings implements JsonModel {

    /**
     * Minute values are plain Longs taken from the response; no range or consistency check between
     * slot step, buffer and last seating is made here.
     */
    public Long slotStepMinutes;
    public List<ReservationSettingsTableDuration> tableDurations;
    public Long tableBufferMinutes;
    public Long lastSeatingBeforeCloseMinutes;

    public Boolean useOpeningHours;
    public Long maxGuestsPerSlot;
    /**
     * Dates are kept as the raw strings from closed_dates, in response order.
     */
    public List<String> closedDates;

    public ReservationSettingsOnline online;

    public Boolean servicesEnabled;

    public ReservationSettingsDeposit deposit;

    public ReservationSettingsReminders reminders;
    public Boolean feedbackEnabled;
    public Long guestMaxMoves;

    /** Sestaví konfiguraci systému rezervací z odpovědi serveru. */
    public static ReservationSettings fromJson(Object dev) {
        if (dev == null) { return null; }
        Map<String, Object> o = ModelSupport.obj(dev);
        ReservationSettings m = new ReservationSettings();
        m.slotStepMinutes = ModelSupport.lng(o.get("slot_step_minutes"));
        m.tableDurations = ModelSupport.list(o.get("table_durations"), v -> ReservationSettingsTableDuration.fromJson(v));
        m.tableBufferMinutes = ModelSupport.lng(o.get("table_buffer_minutes"));
        m.lastSeatingBeforeCloseMinutes = ModelSupport.lng(o.get("last_seating_before_close_minutes"));
        m.useOpeningHours = ModelSupport.bool(o.get("use_opening_hours"));
        m.maxGuestsPerSlot = ModelSupport.lng(o.get("max_guests_per_slot"));
        m.closedDates = ModelSupport.list(o.get("closed_dates"), v -> ModelSupport.str(v));
        m.online = ReservationSettingsOnline.fromJson(o.get("online"));
        m.servicesEnabled = ModelSupport.bool(o.get("services_enabled"));
        // ReservationSettingsDeposit.fromJson returns null when the deposit key is missing, so
        // deposit can be null even when the other fields are filled.
        m.deposit = ReservationSettingsDeposit.fromJson(o.get("deposit"));
        m.reminders = ReservationSettingsReminders.fromJson(o.get("reminders"));
        m.feedbackEnabled = ModelSupport.bool(o.get("feedback_enabled"));
        m.guestMaxMoves = ModelSupport.lng(o.get("guest_max_moves"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("slot_step_minutes", slotStepMinutes);
        o.put("table_durations", ModelSupport.toJson(tableDurations));
        o.put("table_buffer_minutes", tableBufferMinutes);
        o.put("last_seating_before_close_minutes", lastSeatingBeforeCloseMinutes);
        o.put("use_opening_hours", useOpeningHours);
        o.put("max_guests_per_slot", maxGuestsPerSlot);
        // closed_dates is written as the list itself, while fields holding model types go through
        // ModelSupport.toJson.
        o.put("closed_dates", closedDates);
        o.put("online", ModelSupport.toJson(online));
        o.put("services_enabled", servicesEnabled);
        o.put("deposit", ModelSupport.toJson(deposit));
        o.put("reminders", ModelSupport.toJson(reminders));
        o.put("feedback_enabled", feedbackEnabled);
        o.put("guest_max_moves", guestMaxMoves);
        return o;
    }

}
