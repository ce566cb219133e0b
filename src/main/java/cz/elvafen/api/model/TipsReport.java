/*
 * Maps a tip report over a date range between JSON and fields: a TipsReportTotals summary plus
 * three lists, one per payment method and two of TipsByEmployee. fromJson hands each list element
 * to its type's fromJson, and toJson writes the six keys in the same order via
 * ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tip totals with breakdowns by payment method, employee and courier.
 */
public final class TipsReport implements JsonModel {
    public String dateFrom;
    public String dateTo;
    public TipsReportTotals totals;
    public List<TipsReportByPaymentItem> byPayment;
    public List<TipsByEmployee> byEmployee;
    public List<TipsByEmployee> byCourier;

    public static TipsReport fromJson(Object o) {
        if (o == null) return null;
        Map<String, Object> m = ModelSupport.obj(o);
        TipsReport r = new TipsReport();
        r.dateFrom = ModelSupport.str(m.get("date_from"));
        r.dateTo = ModelSupport.str(m.get("date_to"));
        r.totals = TipsReportTotals.fromJson(m.get("totals"));
        r.byPayment = ModelSupport.list(m.get("by_payment"), TipsReportByPaymentItem::fromJson);
        // by_employee and by_courier share one element type, so a change to TipsByEmployee alters
        // both lists.
        r.byEmployee = ModelSupport.list(m.get("by_employee"), TipsByEmployee::fromJson);
        r.byCourier = ModelSupport.list(m.get("by_courier"), TipsByEmployee::fromJson);
        return r;
    }

    /**
     * All six keys are put unconditionally; none is left out when its field is unset.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("date_from", this.dateFrom);
        m.put("date_to", this.dateTo);
        m.put("totals", ModelSupport.toJson(this.totals));
        m.put("by_payment", ModelSupport.toJson(this.byPayment));
        m.put("by_employee", ModelSupport.toJson(this.byEmployee));
        m.put("by_courier", ModelSupport.toJson(this.byCourier));
        return m;
    }
}
