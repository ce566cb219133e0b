/*
 * Holds one day's cash-register summary and converts it between a parsed JSON object map and Java
 * fields. fromJson reads each snake_case key and hands the money values to Money.fromJson, while
 * toJson builds the reverse map with the same keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Denní souhrn pokladny: počáteční stav, hotovostní tržby, spropitné, vklady, výběry,
 * rozdíly a konečný stav.
 */
public final class CashBookDay implements JsonModel {
    public String date;
    public Money start;
    public Money cashReceipts;
    public Long receiptsCount;
    public Money cashTips;
    public Money income;
    public Money outgoings;
    public Money differences;
    public Money end;

    /**
     * Returns null for a null input instead of an empty model, so an absent day stays absent.
     * Otherwise every field is filled from its key, and a key missing from the map is looked up as
     * null and passed on to its converter.
     */
    public static CashBookDay fromJson(Object value) {
        if (value == null) {
            return null;
        }
        Map<String, Object> o = ModelSupport.obj(value);
        CashBookDay model = new CashBookDay();
        model.date = ModelSupport.str(o.get("date"));
        model.start = Money.fromJson(o.get("start"));
        model.cashReceipts = Money.fromJson(o.get("cash_receipts"));
        // The receipt count is the only figure that is not money, so it goes through the numeric
        // converter instead of Money.
        model.receiptsCount = ModelSupport.lng(o.get("receipts_count"));
        model.cashTips = Money.fromJson(o.get("cash_tips"));
        model.income = Money.fromJson(o.get("income"));
        model.outgoings = Money.fromJson(o.get("outgoings"));
        model.differences = Money.fromJson(o.get("differences"));
        model.end = Money.fromJson(o.get("end"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        // Every key is always written, even when its field is null, and the LinkedHashMap keeps
        // the keys in the order they are put, from date to end.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("date", date);
        m.put("start", ModelSupport.toJson(start));
        m.put("cash_receipts", ModelSupport.toJson(cashReceipts));
        m.put("receipts_count", receiptsCount);
        m.put("cash_tips", ModelSupport.toJson(cashTips));
        m.put("income", ModelSupport.toJson(income));
        m.put("outgoings", ModelSupport.toJson(outgoings));
        m.put("differences", ModelSupport.toJson(differences));
        m.put("end", ModelSupport.toJson(end));
        return m;
    }
}
