/*
 * Converts a voucher code check, with an optional end-user id, to and from a map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class VoucherCheck implements JsonModel {

    public String code;
    public String endUserId;

    public static VoucherCheck fromJson(Object raw) {
        if (raw == null) return null;
        var o = ModelSupport.obj(raw);
        var m = new VoucherCheck();
        m.code = ModelSupport.str(o.get("code"));
        m.endUserId = ModelSupport.str(o.get("end_user_id"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        var o = new LinkedHashMap<String, Object>();
        o.put("code", code);
        // code is always written, even when null, and end_user_id appears only when set. A check
        // holding just a code therefore yields the one-key map {"code": ...}.
        if (endUserId != null) o.put("end_user_id", endUserId);
        return o;
    }
}
