/*
 * Pairs a voucher code with the Money amount it paid. The pair is read from and written to a JSON
 * map under the keys code and amount.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SaleVoucherPayment implements JsonModel {
    public String code;
    public Money amount;

    /**
     * Null input gives null. The amount is delegated to Money.fromJson, so its inner structure is
     * handled there and not here.
     */
    public static SaleVoucherPayment fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        SaleVoucherPayment obj = new SaleVoucherPayment();
        obj.code = ModelSupport.str(m.get("code"));
        obj.amount = Money.fromJson(m.get("amount"));
        return obj;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", this.code);
        m.put("amount", ModelSupport.toJson(this.amount));
        return m;
    }
}
