/*
 * Summarizes VAT over a date range: from and to strings, a list of per-rate VatBreakdown entries,
 * and a vouchers-sold amount, converted to and from a map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VatReport implements JsonModel {

    public String dateFrom;
    public String dateTo;
    public List<VatBreakdown> rates;
    public Money vouchersSold;

    public static VatReport fromJson(Object raw) {
        if (raw == null) return null;
        var o = ModelSupport.obj(raw);
        var m = new VatReport();
        m.dateFrom = ModelSupport.str(o.get("date_from"));
        m.dateTo = ModelSupport.str(o.get("date_to"));
        // Each element of rates is parsed by VatBreakdown.fromJson through ModelSupport.list.
        m.rates = ModelSupport.list(o.get("rates"), VatBreakdown::fromJson);
        m.vouchersSold = Money.fromJson(o.get("vouchers_sold"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        var o = new LinkedHashMap<String, Object>();
        // The dates are copied as raw strings, and nothing checks that date_from precedes date_to.
        // All four keys are written, null or not.
        o.put("date_from", dateFrom);
        o.put("date_to", dateTo);
        o.put("rates", ModelSupport.toJson(rates));
        o.put("vouchers_sold", ModelSupport.toJson(vouchersSold));
        return o;
    }
}
