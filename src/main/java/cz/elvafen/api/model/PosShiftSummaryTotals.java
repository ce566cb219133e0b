/*
 * Holds three Money amounts (sales, storno and net) and converts them between a parsed JSON object
 * and typed fields. fromJson reads each key through Money.fromJson, and toJson writes the same
 * three keys back through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PosShiftSummaryTotals implements JsonModel {
    public Money sales;
    public Money storno;
    public Money net;

    @SuppressWarnings("unchecked")
    public static PosShiftSummaryTotals fromJson(Object value) {
        // A null input gives a null result rather than an object with empty fields, so callers
        // must null-check before reading sales, storno or net.
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        PosShiftSummaryTotals m = new PosShiftSummaryTotals();
        m.sales = Money.fromJson(o.get("sales"));
        m.storno = Money.fromJson(o.get("storno"));
        m.net = Money.fromJson(o.get("net"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("sales", ModelSupport.toJson(sales));
        o.put("storno", ModelSupport.toJson(storno));
        o.put("net", ModelSupport.toJson(net));
        return o;
    }
}
