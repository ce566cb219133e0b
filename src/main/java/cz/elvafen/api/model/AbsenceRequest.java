/*
 * Holds one absence request as read from and written to the API's JSON, mapping each snake_case
 * key to a camelCase field. fromJson builds the object from a decoded JSON map using ModelSupport
 * helpers. toJson writes the same eleven keys back in a fixed order, so a parsed object serialises
 * again with the same key set.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AbsenceRequest implements JsonModel {
    public String id;
    public String type;
    public String dateFrom;
    public String dateTo;
    public Long days;
    public String note;
    public String status;
    public Boolean decidedAutomatically;
    public String createdAt;
    public String decidedAt;
    public String decisionNote;

    /**
     * Returns null, not an empty object, when the input is null, so callers must check the result.
     * Every field is read on its own, and a key missing from the map reaches the helper as null.
     */
    public static AbsenceRequest fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        AbsenceRequest v = new AbsenceRequest();
        v.id = ModelSupport.str(o.get("id"));
        v.type = ModelSupport.str(o.get("type"));
        v.dateFrom = ModelSupport.str(o.get("date_from"));
        v.dateTo = ModelSupport.str(o.get("date_to"));
        // days is the only numeric field and is read as a Long, while both dates and the
        // timestamps stay strings.
        v.days = ModelSupport.lng(o.get("days"));
        v.note = ModelSupport.str(o.get("note"));
        v.status = ModelSupport.str(o.get("status"));
        v.decidedAutomatically = ModelSupport.bool(o.get("decided_automatically"));
        v.createdAt = ModelSupport.str(o.get("created_at"));
        v.decidedAt = ModelSupport.str(o.get("decided_at"));
        v.decisionNote = ModelSupport.str(o.get("decision_note"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        // The LinkedHashMap keeps insertion order, so id always comes first and decision_note
        // last. Null fields are still written, as keys with null values.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("type", type);
        o.put("date_from", dateFrom);
        o.put("date_to", dateTo);
        o.put("days", days);
        o.put("note", note);
        o.put("status", status);
        o.put("decided_automatically", decidedAutomatically);
        o.put("created_at", createdAt);
        o.put("decided_at", decidedAt);
        o.put("decision_note", decisionNote);
        return o;
    }
}
