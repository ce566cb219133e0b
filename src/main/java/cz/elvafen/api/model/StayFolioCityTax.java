/*
 * City tax of a stay folio: an amount decoded with Money.fromJson plus a flag telling whether that
 * amount is only an estimate. toJson writes both back under the same keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** City tax of a stay folio. */
public final class StayFolioCityTax implements JsonModel {
    /** Tax amount. */
    public Money amount;
    /** Whether the amount is an estimate. */
    public Boolean estimate;

    public static StayFolioCityTax fromJson(Object v) {
        if (v == null) return null;
        var m = ModelSupport.obj(v);
        var o = new StayFolioCityTax();
        o.amount = Money.fromJson(m.get("amount"));
        // estimate is read with ModelSupport.bool separately from amount, so either can be null
        // without affecting the other.
        o.estimate = ModelSupport.bool(m.get("estimate"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        var m = new LinkedHashMap<String, Object>();
        m.put("amount", ModelSupport.toJson(this.amount));
        m.put("estimate", this.estimate);
        return m;
    }

}
