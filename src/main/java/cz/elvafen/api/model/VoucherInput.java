/*
 * Wraps a single voucher code for conversion to and from a one-key map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class VoucherInput implements JsonModel {

    public String code;

    public static VoucherInput fromJson(Object raw) {
        if (raw == null) return null;
        var o = ModelSupport.obj(raw);
        var m = new VoucherInput();
        m.code = ModelSupport.str(o.get("code"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        var o = new LinkedHashMap<String, Object>();
        // The code key is written even when null, so the output always has exactly one entry.
        o.put("code", code);
        return o;
    }
}
