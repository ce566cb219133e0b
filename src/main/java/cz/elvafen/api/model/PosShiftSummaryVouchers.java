/*
 * Carries two Money amounts, sold and redeemed, and maps them to and from a JSON object keyed
 * "sold" and "redeemed". fromJson and toJson spell the keys separately, so renaming one means
 * changing both.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PosShiftSummaryVouchers implements JsonModel {
    public Money sold;
    public Money redeemed;

    @SuppressWarnings("unchecked")
    public static PosShiftSummaryVouchers fromJson(Object value) {
        // A null input returns null, not an instance with null fields.
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        PosShiftSummaryVouchers m = new PosShiftSummaryVouchers();
        m.sold = Money.fromJson(o.get("sold"));
        m.redeemed = Money.fromJson(o.get("redeemed"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("sold", ModelSupport.toJson(sold));
        o.put("redeemed", ModelSupport.toJson(redeemed));
        return o;
    }
}
