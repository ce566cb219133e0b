/*
 * Reports the outcome of one inbox item through id, kind, status, error_code and done_at. All five
 * are kept as raw strings and copied one to one between JSON and fields.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableInboxCompletion implements JsonModel {
    public String id;
    public String kind;
    public String status;
    public String errorCode;
    public String doneAt;

    public static TableInboxCompletion fromJson(Object json) {
        if (json == null) return null;
        final Map<String, Object> o = ModelSupport.obj(json);
        final TableInboxCompletion m = new TableInboxCompletion();
        m.id = ModelSupport.str(o.get("id"));
        m.kind = ModelSupport.str(o.get("kind"));
        m.status = ModelSupport.str(o.get("status"));
        m.errorCode = ModelSupport.str(o.get("error_code"));
        m.doneAt = ModelSupport.str(o.get("done_at"));
        return m;
    }

    @Override public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", this.id);
        o.put("kind", this.kind);
        o.put("status", this.status);
        // error_code and done_at are always written. A completion with neither an error code nor a
        // done time still carries both keys, with null values.
        o.put("error_code", this.errorCode);
        o.put("done_at", this.doneAt);
        return o;
    }
}
