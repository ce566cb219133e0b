/*
 * Reads line_id, quantity and target_line_id from one move line and writes them back in that same
 * order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** One line to move, with its quantity and optional target line. */
public final class TabMoveInputLine implements JsonModel {
    public String lineId;
    public Double quantity;
    public String targetLineId;

    public static TabMoveInputLine fromJson(Object json) {
        if (json == null) return null;
        final Map<String, Object> o = ModelSupport.obj(json);
        final TabMoveInputLine m = new TabMoveInputLine();
        m.lineId = ModelSupport.str(o.get("line_id"));
        // quantity is a Double, so fractional amounts pass through unchanged. No range check is
        // made here, so zero or negative values are kept as given.
        m.quantity = ModelSupport.dbl(o.get("quantity"));
        m.targetLineId = ModelSupport.str(o.get("target_line_id"));
        return m;
    }

    @Override public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        o.put("line_id", this.lineId);
        o.put("quantity", this.quantity);
        // Only target_line_id is optional on output; line_id and quantity are written even when
        // null.
        if (this.targetLineId != null) o.put("target_line_id", this.targetLineId);
        return o;
    }
}
