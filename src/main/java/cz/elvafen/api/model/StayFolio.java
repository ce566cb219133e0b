/*
 * The folio of a stay: identity and status, the assigned package, room, guest and stay dates, then
 * the money side, namely accommodation, city tax, folio lines with their total, payments with the
 * amount paid, and the remaining balance. fromJson sends each nested object to its own model's
 * fromJson (Money, StayFolioPackage, StayFolioCityTax, FolioLine, FolioPayment) and each list
 * through ModelSupport.list. toJson writes every key back, with no key left out when its value is
 * null. Status and dates stay unparsed strings.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The folio of a stay. */
public final class StayFolio implements JsonModel {
    /** Stay id. */
    public String stayId;
    /** Current stay/folio status. */
    public String status;
    /** Assigned package or null. */
    public StayFolioPackage package_;
    /** Room label or null. */
    public String room;
    /** Guest name. */
    public String guestName;
    /** Arrival timestamp. */
    public String arrival;
    /** Departure timestamp. */
    public String departure;
    /** Accommodation price. */
    public Money accommodation;
    /** City tax. */
    public StayFolioCityTax cityTax;
    /** Folio lines. */
    public List<FolioLine> lines;
    /** Folio total. */
    public Money total;
    /** Payments. */
    public List<FolioPayment> payments;
    /** Amount paid. */
    public Money paid;
    /** Remaining balance. */
    public Money balance;

    /**
     * Returns null for null input, so an absent folio stays null rather than becoming an empty
     * one.
     */
    public static StayFolio fromJson(Object v) {
        if (v == null) return null;
        var m = ModelSupport.obj(v);
        var o = new StayFolio();
        o.stayId = ModelSupport.str(m.get("stay_id"));
        o.status = ModelSupport.str(m.get("status"));
        // The Java field is package_ because package is a reserved word, while the JSON key stays
        // "package".
        o.package_ = StayFolioPackage.fromJson(m.get("package"));
        o.room = ModelSupport.str(m.get("room"));
        o.guestName = ModelSupport.str(m.get("guest_name"));
        o.arrival = ModelSupport.str(m.get("arrival"));
        o.departure = ModelSupport.str(m.get("departure"));
        o.accommodation = Money.fromJson(m.get("accommodation"));
        o.cityTax = StayFolioCityTax.fromJson(m.get("city_tax"));
        o.lines = ModelSupport.list(m.get("lines"), FolioLine::fromJson);
        o.total = Money.fromJson(m.get("total"));
        o.payments = ModelSupport.list(m.get("payments"), FolioPayment::fromJson);
        o.paid = Money.fromJson(m.get("paid"));
        // Each money value is read on its own; fromJson does not check that balance, paid and
        // total agree and keeps whatever the map holds.
        o.balance = Money.fromJson(m.get("balance"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        var m = new LinkedHashMap<String, Object>();
        m.put("stay_id", this.stayId);
        m.put("status", this.status);
        m.put("package", ModelSupport.toJson(this.package_));
        m.put("room", this.room);
        m.put("guest_name", this.guestName);
        m.put("arrival", this.arrival);
        m.put("departure", this.departure);
        m.put("accommodation", ModelSupport.toJson(this.accommodation));
        m.put("city_tax", ModelSupport.toJson(this.cityTax));
        m.put("lines", ModelSupport.toJson(this.lines));
        m.put("total", ModelSupport.toJson(this.total));
        m.put("payments", ModelSupport.toJson(this.payments));
        m.put("paid", ModelSupport.toJson(this.paid));
        m.put("balance", ModelSupport.toJson(this.balance));
        return m;
    }

}
