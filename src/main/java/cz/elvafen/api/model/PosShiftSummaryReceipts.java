/*
 * Holds the shift's total sales and storno receipt counts and maps them to and from a JSON object
 * map with the same two keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PosShiftSummaryReceipts implements JsonModel {
    public Long sales;
    public Long storno;

    /**
     * Null input gives null. PosShiftSummary reads this object from its receipts key.
     */
    public static PosShiftSummaryReceipts fromJson(Object input) {
        if (input == null) return null;
        Map<String, Object> map = ModelSupport.obj(input);
        PosShiftSummaryReceipts out = new PosShiftSummaryReceipts();
        out.sales = ModelSupport.lng(map.get("sales"));
        out.storno = ModelSupport.lng(map.get("storno"));
        return out;
    }

    public Map<String, Object> toJson() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("sales", sales);
        out.put("storno", storno);
        return out;
    }
}
