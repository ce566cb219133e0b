/*
 * Carries the body for creating an absence request: a type, a date range and an optional note.
 * fromJson and toJson map the same four snake_case keys, but only toJson treats the note as
 * optional.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AbsenceRequestCreate implements JsonModel {
    public String type;
    public String dateFrom;
    public String dateTo;
    public String note;

    public static AbsenceRequestCreate fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        AbsenceRequestCreate v = new AbsenceRequestCreate();
        v.type = ModelSupport.str(o.get("type"));
        v.dateFrom = ModelSupport.str(o.get("date_from"));
        v.dateTo = ModelSupport.str(o.get("date_to"));
        v.note = ModelSupport.str(o.get("note"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("type", type);
        o.put("date_from", dateFrom);
        o.put("date_to", dateTo);
        // The note key is left out entirely when note is null. By contrast, type and both dates
        // are always written, even as null values.
        if (note != null) o.put("note", note);
        return o;
    }
}
