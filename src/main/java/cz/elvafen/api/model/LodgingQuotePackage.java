/*
 * Describes the package applied in a quote: its id and name, the freeNights count, a freeAmount,
 * the discount and the extra charge, the last three as Money. fromJson reads the Money parts with
 * Money.fromJson, and toJson writes them through ModelSupport.toJson. LodgingQuote carries it in
 * package_.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/* Aplikovaný balíček. */
public final class LodgingQuotePackage implements JsonModel {
    public String id;

    public String name;

    public Long freeNights;

    public Money freeAmount;

    /* Sleva na pobyt. */
    public Money discount;

    /* Příplatek za balíček. */
    public Money extra;

    /**
     * A null input returns null, which leaves LodgingQuote.package_ null when the quote map has no
     * "package" key.
     */
    public static LodgingQuotePackage fromJson(Object o) {
            if (o == null) return null;
            Map<String, Object> m = ModelSupport.obj(o);
            LodgingQuotePackage v = new LodgingQuotePackage();
            v.id = ModelSupport.str(m.get("id"));
            v.name = ModelSupport.str(m.get("name"));
            v.freeNights = ModelSupport.lng(m.get("free_nights"));
            v.freeAmount = Money.fromJson(m.get("free_amount"));
            v.discount = Money.fromJson(m.get("discount"));
            v.extra = Money.fromJson(m.get("extra"));
            return v;
        }

    @Override
    public Map<String, Object> toJson() {
            // Every key is written in field order; the Money parts go through ModelSupport.toJson,
            // while the strings and the count are put directly.
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("id", id);
            m.put("name", name);
            m.put("free_nights", freeNights);
            m.put("free_amount", ModelSupport.toJson(freeAmount));
            m.put("discount", ModelSupport.toJson(discount));
            m.put("extra", ModelSupport.toJson(extra));
            return m;
        }
}
