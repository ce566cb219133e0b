/*
 * Mirrors Money field for field and key for key, but as a separate type used where money is given
 * as input, such as the total price in a stay update.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Money value as input (same wire shape as {@link Money}). */
public final class MoneyInput implements JsonModel {

    public Long amount;

    public String currency;

    public static MoneyInput fromJson(final Object value) {
        if (value == null) {
            return null;
        }
        final var o = ModelSupport.obj(value);
        final var r = new MoneyInput();
        r.amount = ModelSupport.lng(o.get("amount"));
        r.currency = ModelSupport.str(o.get("currency"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        // Unlike the optional fields of the stay update, both keys are written here even when
        // null, once a MoneyInput is present at all.
        o.put("amount", this.amount);
        o.put("currency", this.currency);
        return o;
    }
}
