/*
 * Holds a receipt's metadata: id, kind, number, total as Money, the invoice and eet flags, and the
 * issue time. fromJson reads these with ModelSupport helpers and Money.fromJson, and toJson writes
 * every key back in declaration order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/* Metadata dokladu. */
public final class LodgingReceipt implements JsonModel {
    public String id;

    public String kind;

    /**
     * A Long rather than a string, so "number" is read through ModelSupport.lng.
     */
    public Long number;

    public Money total;

    /* {@code true} = doklad je faktura, jinak účtenka. */
    public Boolean invoice;

    /**
     * A boxed Boolean like invoice, so either flag can hold null.
     */
    public Boolean eet;

    public String issuedAt;

    public static LodgingReceipt fromJson(Object o) {
            if (o == null) return null;
            Map<String, Object> m = ModelSupport.obj(o);
            LodgingReceipt v = new LodgingReceipt();
            v.id = ModelSupport.str(m.get("id"));
            v.kind = ModelSupport.str(m.get("kind"));
            v.number = ModelSupport.lng(m.get("number"));
            v.total = Money.fromJson(m.get("total"));
            v.invoice = ModelSupport.bool(m.get("invoice"));
            v.eet = ModelSupport.bool(m.get("eet"));
            // issuedAt keeps the string from "issued_at" as it is; no date parsing happens here.
            v.issuedAt = ModelSupport.str(m.get("issued_at"));
            return v;
        }

    @Override
    public Map<String, Object> toJson() {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("id", id);
            m.put("kind", kind);
            m.put("number", number);
            m.put("total", ModelSupport.toJson(total));
            m.put("invoice", invoice);
            m.put("eet", eet);
            m.put("issued_at", issuedAt);
            return m;
        }
}
