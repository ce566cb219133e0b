/*
 * Builds the body that reports an inbox item's outcome: a status string plus optional result and
 * error objects, each parsed with its own fromJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableInboxResultInput implements JsonModel {
    public String status;
    public TableInboxResultInputResult result;
    public TableInboxResultInputError error;

    public static TableInboxResultInput fromJson(Object json) {
        if (json == null) return null;
        final Map<String, Object> o = ModelSupport.obj(json);
        final TableInboxResultInput m = new TableInboxResultInput();
        m.status = ModelSupport.str(o.get("status"));
        m.result = TableInboxResultInputResult.fromJson(o.get("result"));
        m.error = TableInboxResultInputError.fromJson(o.get("error"));
        return m;
    }

    @Override public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        // status is always sent, while result and error are included only when non-null. Nothing
        // here stops both from being set at once.
        o.put("status", this.status);
        if (this.result != null) o.put("result", ModelSupport.toJson(this.result));
        if (this.error != null) o.put("error", ModelSupport.toJson(this.error));
        return o;
    }
}
