/*
 * Holds the tip Money and order count for one payment method in the by_payment list of TipsReport,
 * mapping method, tips and orders between JSON and fields.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TipsReportByPaymentItem implements JsonModel {
    public String method;
    public Money tips;
    public Long orders;

    public static TipsReportByPaymentItem fromJson(Object o) {
        if (o == null) return null;
        Map<String, Object> m = ModelSupport.obj(o);
        TipsReportByPaymentItem r = new TipsReportByPaymentItem();
        r.method = ModelSupport.str(m.get("method"));
        r.tips = Money.fromJson(m.get("tips"));
        r.orders = ModelSupport.lng(m.get("orders"));
        return r;
    }

    /**
     * All three keys are always put; tips is turned into a map through ModelSupport.toJson while
     * orders goes in as its Long.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("method", this.method);
        m.put("tips", ModelSupport.toJson(this.tips));
        m.put("orders", this.orders);
        return m;
    }
}
