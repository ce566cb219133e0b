/*
 * Holds one VAT rate line: the rate as a string and the base, tax and total amounts as Money. It
 * is the element type of Totals.vat and VatReport.rates.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class VatBreakdown implements JsonModel {

    public String rate;
    public Money base;
    public Money vat;
    public Money total;

    public static VatBreakdown fromJson(Object raw) {
        if (raw == null) return null;
        var o = ModelSupport.obj(raw);
        var m = new VatBreakdown();
        // rate is kept as text, so no numeric parsing or rounding happens here.
        m.rate = ModelSupport.str(o.get("rate"));
        m.base = Money.fromJson(o.get("base"));
        m.vat = Money.fromJson(o.get("vat"));
        m.total = Money.fromJson(o.get("total"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        var o = new LinkedHashMap<String, Object>();
        o.put("rate", rate);
        // Nested amounts are rendered by ModelSupport.toJson, and all four keys are always
        // present.
        o.put("base", ModelSupport.toJson(base));
        o.put("vat", ModelSupport.toJson(vat));
        o.put("total", ModelSupport.toJson(total));
        return o;
    }
}
