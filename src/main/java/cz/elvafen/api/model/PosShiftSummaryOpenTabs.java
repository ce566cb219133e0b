/*
 * Holds the number and Money total of open tabs in a shift summary and maps them to and from a
 * JSON object map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PosShiftSummaryOpenTabs implements JsonModel {
    public Long count;
    public Money total;

    public static PosShiftSummaryOpenTabs fromJson(Object input) {
        if (input == null) return null;
        Map<String, Object> map = ModelSupport.obj(input);
        PosShiftSummaryOpenTabs out = new PosShiftSummaryOpenTabs();
        out.count = ModelSupport.lng(map.get("count"));
        out.total = Money.fromJson(map.get("total"));
        return out;
    }

    /**
     * count is stored as is, while total is converted through ModelSupport.toJson; both keys are
     * always present.
     */
    public Map<String, Object> toJson() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("count", count);
        out.put("total", ModelSupport.toJson(total));
        return out;
    }
}
