/*
 * Carries a recorded entry with a nested MoneyInput total, converting between a snake_case JSON
 * map and public string fields. pok, recorded_at and total are always written, while register_id
 * and sequence appear in the output only when set.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EetRecordedInput implements JsonModel {
    public String pok;
    public String recordedAt;
    public MoneyInput total;
    public String registerId;
    public String sequence;

    public static EetRecordedInput fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> v = ModelSupport.obj(value);
        EetRecordedInput m = new EetRecordedInput();
        m.pok = ModelSupport.str(v.get("pok"));
        m.recordedAt = ModelSupport.str(v.get("recorded_at"));
        // The nested total is handed to MoneyInput.fromJson rather than read as a plain value like
        // the strings around it.
        m.total = MoneyInput.fromJson(v.get("total"));
        m.registerId = ModelSupport.str(v.get("register_id"));
        m.sequence = ModelSupport.str(v.get("sequence"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> source = new LinkedHashMap<>();
        source.put("pok", pok);
        source.put("recorded_at", recordedAt);
        // These three keys are written unconditionally, so a null field still appears as a key
        // with a null value. total goes through ModelSupport.toJson like other nested models.
        source.put("total", ModelSupport.toJson(total));
        // Volitelná pole se zapisují jen, když jsou vyplněna
        if (registerId != null) source.put("register_id", registerId);
        if (sequence != null) source.put("sequence", sequence);
        return source;
    }
}
