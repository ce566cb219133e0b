/*
 * Assembles the cash book from JSON: the range bounds, the opening record, three Money balances, a
 * list of per-day balances and a list of movements. fromJson passes each nested value to
 * CashBookOpening, Money, CashBookDay or CashBookEntry. toJson writes the eight keys back in a
 * fixed order through ModelSupport.toJson and keeps nulls as entries.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cash book: opening, balances, daily balances and movements for a date range.
 */
public final class CashBook implements JsonModel {
    /** Range start. */
    public String dateFrom;
    public String dateTo;
    public CashBookOpening opening;
    /** Cash balance at the start of the range. */
    public Money balanceStart;
    /** Cash balance at the end of the range. */
    public Money balanceEnd;
    /** Current balance. */
    public Money balanceNow;
    /** Daily balances for the date range. */
    public List<CashBookDay> days;
    /** Cash movements inside the range. */
    public List<CashBookEntry> movements;

    public CashBook() {}

    public static CashBook fromJson(Object value) {
        if (value == null)
            return null;
        Map<String, Object> m = ModelSupport.obj(value);
        CashBook r = new CashBook();
        // dateFrom and dateTo stay strings, and no parsing or ordering check is applied to them.
        r.dateFrom = ModelSupport.str(m.get("date_from"));
        r.dateTo = ModelSupport.str(m.get("date_to"));
        r.opening = CashBookOpening.fromJson(m.get("opening"));
        // The three balances are parsed separately from days and movements. Nothing here checks
        // that balanceEnd equals balanceStart plus the movements, so any mismatch in the JSON
        // passes through unchanged.
        r.balanceStart = Money.fromJson(m.get("balance_start"));
        r.balanceEnd = Money.fromJson(m.get("balance_end"));
        r.balanceNow = Money.fromJson(m.get("balance_now"));
        r.days = ModelSupport.list(m.get("days"), v -> CashBookDay.fromJson(v));
        r.movements = ModelSupport.list(m.get("movements"), v -> CashBookEntry.fromJson(v));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("date_from", this.dateFrom);
        m.put("date_to", this.dateTo);
        m.put("opening", ModelSupport.toJson(this.opening));
        m.put("balance_start", ModelSupport.toJson(this.balanceStart));
        m.put("balance_end", ModelSupport.toJson(this.balanceEnd));
        m.put("balance_now", ModelSupport.toJson(this.balanceNow));
        m.put("days", ModelSupport.toJson(this.days));
        m.put("movements", ModelSupport.toJson(this.movements));
        return m;
    }
}
