/*
 * Request body for adding a charge to a stay folio: a name, an amount as MoneyInput, a VAT rate
 * and an optional reference. toJson always writes name, amount and vat_rate, and adds reference
 * only when it is set.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** A charge to add to a stay folio. */
public final class StayChargeInput implements JsonModel {
    /** Charge name. */
    public String name;
    /**
     * Amount to charge, decoded by MoneyInput.fromJson and written back through
     * ModelSupport.toJson.
     */
    public MoneyInput amount;
    /** VAT rate. */
    public Double vatRate;
    /** Optional reference. */
    public String reference;

    public static StayChargeInput fromJson(Object v) {
        if (v == null) return null;
        var m = ModelSupport.obj(v);
        var o = new StayChargeInput();
        o.name = ModelSupport.str(m.get("name"));
        o.amount = MoneyInput.fromJson(m.get("amount"));
        o.vatRate = ModelSupport.dbl(m.get("vat_rate"));
        o.reference = ModelSupport.str(m.get("reference"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        var m = new LinkedHashMap<String, Object>();
        m.put("name", this.name);
        m.put("amount", ModelSupport.toJson(this.amount));
        m.put("vat_rate", this.vatRate);
        // With reference null, the body has exactly three keys: name, amount and vat_rate.
        if (this.reference != null) {
            m.put("reference", this.reference);
        }
        return m;
    }

}
