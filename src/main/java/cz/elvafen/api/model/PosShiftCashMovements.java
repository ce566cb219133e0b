/*
 * Groups a shift's cash movement figures, a count and five Money amounts, and converts them to and
 * from a JSON object map. PosShiftSummary reads this object from its cash_movements key.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PosShiftCashMovements implements JsonModel {
    public Long count;
    public Money deposits;
    public Money incomes;
    public Money withdrawals;
    public Money expenses;
    public Money net;

    /**
     * Returns null for null input. net is read from its own key like the other amounts; it is
     * never computed here from deposits, incomes, withdrawals or expenses.
     */
    public static PosShiftCashMovements fromJson(Object input) {
        if (input == null) return null;
        Map<String, Object> map = ModelSupport.obj(input);
        PosShiftCashMovements out = new PosShiftCashMovements();
        out.count = ModelSupport.lng(map.get("count"));
        out.deposits = Money.fromJson(map.get("deposits"));
        out.incomes = Money.fromJson(map.get("incomes"));
        out.withdrawals = Money.fromJson(map.get("withdrawals"));
        out.expenses = Money.fromJson(map.get("expenses"));
        out.net = Money.fromJson(map.get("net"));
        return out;
    }

    /**
     * Keys come out in declaration order with count first, and each Money is passed through
     * ModelSupport.toJson.
     */
    public Map<String, Object> toJson() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("count", count);
        out.put("deposits", ModelSupport.toJson(deposits));
        out.put("incomes", ModelSupport.toJson(incomes));
        out.put("withdrawals", ModelSupport.toJson(withdrawals));
        out.put("expenses", ModelSupport.toJson(expenses));
        out.put("net", ModelSupport.toJson(net));
        return out;
    }
}
