/*
 * Holds the kitchen part of an apply request: a ticket id, a list of line ids and an optional
 * note. The keys map one to one with the fields in both directions.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableOrderApplyInputKitchen implements JsonModel {
    public String ticketId;
    public List<String> lineIds;
    public String note;

    public TableOrderApplyInputKitchen() {
    }

    public static TableOrderApplyInputKitchen fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        TableOrderApplyInputKitchen model = new TableOrderApplyInputKitchen();
        model.ticketId = ModelSupport.str(o.get("ticket_id"));
        // line_ids is a list of plain strings read element by element through ModelSupport.str.
        // toJson puts the same list object back rather than passing it through
        // ModelSupport.toJson.
        model.lineIds = ModelSupport.list(o.get("line_ids"), v -> ModelSupport.str(v));
        model.note = ModelSupport.str(o.get("note"));
        return model;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("ticket_id", ticketId);
        o.put("line_ids", lineIds);
        // Only note is optional: a null note drops the key, while ticket_id and line_ids are
        // written even when null.
        if (note != null) o.put("note", note);
        return o;
    }
}
