/*
 * Describes a voucher as a code, a status, a face value and a remaining balance as Money, a
 * validity string, and two flags for partial redemption and acceptance here. fromJson and toJson
 * map the same seven keys, with the Money fields delegated to Money.fromJson and
 * ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Voucher implements JsonModel {

    public String code;
    public String status;
    public Money value;
    public Money balance;
    public String validUntil;
    public Boolean partialRedemption;
    public Boolean acceptedHere;

    public static Voucher fromJson(Object raw) {
        if (raw == null) return null;
        var o = ModelSupport.obj(raw);
        var m = new Voucher();
        m.code = ModelSupport.str(o.get("code"));
        m.status = ModelSupport.str(o.get("status"));
        // value and balance are parsed independently, and nothing here checks that balance does
        // not exceed value.
        m.value = Money.fromJson(o.get("value"));
        m.balance = Money.fromJson(o.get("balance"));
        m.validUntil = ModelSupport.str(o.get("valid_until"));
        m.partialRedemption = ModelSupport.bool(o.get("partial_redemption"));
        m.acceptedHere = ModelSupport.bool(o.get("accepted_here"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        var o = new LinkedHashMap<String, Object>();
        // Every key is written, null included, so a parsed voucher serializes back with all seven
        // keys.
        o.put("code", code);
        o.put("status", status);
        o.put("value", ModelSupport.toJson(value));
        o.put("balance", ModelSupport.toJson(balance));
        o.put("valid_until", validUntil);
        o.put("partial_redemption", partialRedemption);
        o.put("accepted_here", acceptedHere);
        return o;
    }
}
