/*
 * Holds the success payload of an inbox result: an optional visit id and nickname, plus nested
 * order and call states read with TableOrderState.fromJson and TableCallState.fromJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableInboxResultInputResult implements JsonModel {
    public String visitId;
    public String nickname;
    public TableOrderState order;
    public TableCallState call;

    public static TableInboxResultInputResult fromJson(Object json) {
        if (json == null) return null;
        final Map<String, Object> o = ModelSupport.obj(json);
        final TableInboxResultInputResult m = new TableInboxResultInputResult();
        m.visitId = ModelSupport.str(o.get("visit_id"));
        m.nickname = ModelSupport.str(o.get("nickname"));
        m.order = TableOrderState.fromJson(o.get("order"));
        m.call = TableCallState.fromJson(o.get("call"));
        return m;
    }

    @Override public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        // Every key is conditional, so only the parts that are set reach the output, and a result
        // with nothing set becomes an empty map. Nested states go through ModelSupport.toJson.
        if (this.visitId != null) o.put("visit_id", this.visitId);
        if (this.nickname != null) o.put("nickname", this.nickname);
        if (this.order != null) o.put("order", ModelSupport.toJson(this.order));
        if (this.call != null) o.put("call", ModelSupport.toJson(this.call));
        return o;
    }
}
