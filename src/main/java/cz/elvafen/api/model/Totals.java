/*
 * Holds an amount breakdown: item, charge, discount and rounding amounts, a total, and a per-rate
 * VAT list. fromJson hands each Money field to Money.fromJson and the list to ModelSupport.list,
 * so parsing recurses one level into nested models. Nothing here checks that the parts add up to
 * total.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Totals implements JsonModel {

    public Money items;
    public Money charges;
    public Money discounts;
    public Money rounding;
    public Money total;
    public List<VatBreakdown> vat;

    public static Totals fromJson(Object raw) {
        if (raw == null) return null;
        var o = ModelSupport.obj(raw);
        var m = new Totals();
        m.items = Money.fromJson(o.get("items"));
        m.charges = Money.fromJson(o.get("charges"));
        m.discounts = Money.fromJson(o.get("discounts"));
        m.rounding = Money.fromJson(o.get("rounding"));
        m.total = Money.fromJson(o.get("total"));
        // The VatBreakdown factory is passed to ModelSupport.list, so each element of vat is
        // parsed by VatBreakdown.fromJson.
        m.vat = ModelSupport.list(o.get("vat"), VatBreakdown::fromJson);
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        var o = new LinkedHashMap<String, Object>();
        // ModelSupport.toJson is used both for the single Money values and for the vat list. All
        // six keys are written, null or not.
        o.put("items", ModelSupport.toJson(items));
        o.put("charges", ModelSupport.toJson(charges));
        o.put("discounts", ModelSupport.toJson(discounts));
        o.put("rounding", ModelSupport.toJson(rounding));
        o.put("total", ModelSupport.toJson(total));
        o.put("vat", ModelSupport.toJson(vat));
        return o;
    }
}
