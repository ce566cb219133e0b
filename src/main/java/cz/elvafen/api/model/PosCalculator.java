/*
 * Converts POS calculator settings between a JSON-style map and fields: an enabled flag read with
 * ModelSupport.bool, and a list of keys with each element rebuilt through
 * PosCalculatorKey.fromJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** POS calculator settings: whether it is enabled and its keys. */
public final class PosCalculator implements JsonModel {

    /**
     * A boxed Boolean, so besides true and false it can be null, and unboxing it without a check
     * would throw.
     */
    public Boolean enabled;
    public List<PosCalculatorKey> keys;

    public PosCalculator() {
    }

    public static PosCalculator fromJson(Object _v) {
        if (_v == null) return null;
        Map<String, Object> _m = ModelSupport.obj(_v);
        PosCalculator _out = new PosCalculator();
        _out.enabled = ModelSupport.bool(_m.get("enabled"));
        _out.keys = ModelSupport.list(_m.get("keys"), PosCalculatorKey::fromJson);
        return _out;
    }

    /**
     * enabled is written as is and keys through ModelSupport.toJson; both keys appear even when
     * null.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> _m = new LinkedHashMap<>();
        _m.put("enabled", this.enabled);
        _m.put("keys", ModelSupport.toJson(this.keys));
        return _m;
    }
}
