/*
 * Represents an amount with its currency code, read from and written to the amount and currency
 * keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Amount of money in a currency.
 */
public final class Money implements JsonModel {

    /**
     * A whole-number Long; this class does no arithmetic, scaling or rounding on it.
     */
    public Long amount;

    public String currency;

    public static Money fromJson(final Object value) {
        if (value == null) {
            return null;
        }
        final var o = ModelSupport.obj(value);
        final var r = new Money();
        r.amount = ModelSupport.lng(o.get("amount"));
        r.currency = ModelSupport.str(o.get("currency"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        // Both keys are always written, so an unset amount or currency goes out as null.
        o.put("amount", this.amount);
        o.put("currency", this.currency);
        return o;
    }
}
