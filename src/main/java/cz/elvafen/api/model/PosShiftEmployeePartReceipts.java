/*
 * Holds an employee's sales and storno receipt counts for a shift and maps them to and from a JSON
 * object map with the same two keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PosShiftEmployeePartReceipts implements JsonModel {
    public Long sales;
    public Long storno;

    public static PosShiftEmployeePartReceipts fromJson(Object input) {
        if (input == null) return null;
        Map<String, Object> map = ModelSupport.obj(input);
        PosShiftEmployeePartReceipts out = new PosShiftEmployeePartReceipts();
        out.sales = ModelSupport.lng(map.get("sales"));
        out.storno = ModelSupport.lng(map.get("storno"));
        return out;
    }

    /**
     * Both keys are always written, sales before storno, even when a count is null.
     */
    public Map<String, Object> toJson() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("sales", sales);
        out.put("storno", storno);
        return out;
    }
}
