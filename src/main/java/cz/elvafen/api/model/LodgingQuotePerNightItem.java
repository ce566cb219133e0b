/*
 * Holds one night of a quote's per-night breakdown: a date string, its price as Money and the rate
 * code, mapped to "date", "price" and "rate".
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LodgingQuotePerNightItem implements JsonModel {
    public String date;

    public Money price;

    /* Kód aplikované rate. */
    public String rate;

    /**
     * A null input yields null. Otherwise the price is parsed with Money.fromJson, and date and
     * rate stay as the strings ModelSupport.str returns.
     */
    public static LodgingQuotePerNightItem fromJson(Object o) {
            if (o == null) return null;
            Map<String, Object> m = ModelSupport.obj(o);
            LodgingQuotePerNightItem v = new LodgingQuotePerNightItem();
            v.date = ModelSupport.str(m.get("date"));
            v.price = Money.fromJson(m.get("price"));
            v.rate = ModelSupport.str(m.get("rate"));
            return v;
        }

    @Override
    public Map<String, Object> toJson() {
            // Keys come out in the order date, price, rate, because LinkedHashMap keeps insertion
            // order.
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("date", date);
            m.put("price", ModelSupport.toJson(price));
            m.put("rate", rate);
            return m;
        }
}
