/*
 * Converts the counts reported for a POS activity batch, created and duplicates, between a
 * JSON-style map and Long fields read with ModelSupport.lng.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Counts of created and duplicate entries from a POS activity batch. */
public final class PosActivityResult implements JsonModel {

    /**
     * A boxed Long, so it can be null as well as a count; toJson writes it as is.
     */
    public Long created;
    public Long duplicates;

    public PosActivityResult() {
    }

    public static PosActivityResult fromJson(Object _v) {
        if (_v == null) return null;
        Map<String, Object> _m = ModelSupport.obj(_v);
        PosActivityResult _out = new PosActivityResult();
        _out.created = ModelSupport.lng(_m.get("created"));
        _out.duplicates = ModelSupport.lng(_m.get("duplicates"));
        return _out;
    }

    /**
     * Both keys are always written, null values included.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> _m = new LinkedHashMap<>();
        _m.put("created", this.created);
        _m.put("duplicates", this.duplicates);
        return _m;
    }
}
