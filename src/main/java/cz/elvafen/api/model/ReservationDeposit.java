/*
 * Holds a reservation's deposit amount, status and due time. fromJson builds amount through
 * Money.fromJson, and toJson turns it back through ModelSupport.toJson; status and due time stay
 * plain strings.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Záloha za rezervaci — výše, stav a termín splatnosti. */
public final class ReservationDeposit implements JsonModel {

    public Money amount;
    public String status;
    public String dueAt;

    /** Sestaví zálohu u rezervace z odpovědi serveru. */
    public static ReservationDeposit fromJson(Object dev) {
        if (dev == null) { return null; }
        Map<String, Object> o = ModelSupport.obj(dev);
        ReservationDeposit m = new ReservationDeposit();
        m.amount = Money.fromJson(o.get("amount"));
        m.status = ModelSupport.str(o.get("status"));
        m.dueAt = ModelSupport.str(o.get("due_at"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // All three keys are always written, null fields included, in the order amount, status,
        // due_at.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("amount", ModelSupport.toJson(amount));
        o.put("status", status);
        o.put("due_at", dueAt);
        return o;
    }

}
