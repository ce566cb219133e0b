/*
 * Carries a provider and a reference string between a JSON-style map and fields; fromJson reads
 * both keys whether or not they are present.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** A payment confirmation reference; null fields are left out of the JSON. */
public final class PaymentConfirmation implements JsonModel {

    public String provider;
    public String reference;

    public PaymentConfirmation() {
    }

    public static PaymentConfirmation fromJson(Object _v) {
        if (_v == null) return null;
        Map<String, Object> _m = ModelSupport.obj(_v);
        PaymentConfirmation _out = new PaymentConfirmation();
        _out.provider = ModelSupport.str(_m.get("provider"));
        _out.reference = ModelSupport.str(_m.get("reference"));
        return _out;
    }

    /**
     * Each field is written only when non-null. With neither set the result is an empty map, and
     * with only reference set the map holds just that one key.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> _m = new LinkedHashMap<>();
        if (this.provider != null) _m.put("provider", this.provider);
        if (this.reference != null) _m.put("reference", this.reference);
        return _m;
    }
}
