/*
 * Payment link for a reservation deposit, read from the url, emailed and due_at keys and written
 * back under the same keys in that order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Platebni odkaz k zaloze rezervace. */
public final class ReservationPaymentLink implements JsonModel {

    /** Verejna URL platebni stranky hosta. */
    public String url;
    /** {@code true}, kdyz byl odkaz hostovi poslan e-mailem. */
    public Boolean emailed;
    /** Termin splatnosti odkazu. */
    public String dueAt;

    /** Sestaví platební odkaz rezervace z odpovědi serveru. */
    public static ReservationPaymentLink fromJson(Object dev) {
        if (dev == null) { return null; }
        Map<String, Object> o = ModelSupport.obj(dev);
        ReservationPaymentLink m = new ReservationPaymentLink();
        m.url = ModelSupport.str(o.get("url"));
        // Boxed Boolean: the field can be null as well as true or false, so compare it with
        // Boolean.TRUE rather than unboxing it directly.
        m.emailed = ModelSupport.bool(o.get("emailed"));
        m.dueAt = ModelSupport.str(o.get("due_at"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // toJson writes all three keys even when they are null.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("url", url);
        o.put("emailed", emailed);
        o.put("due_at", dueAt);
        return o;
    }

}
