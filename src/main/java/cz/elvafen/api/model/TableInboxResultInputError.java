/*
 * Holds the error half of an inbox result: a code, an optional detail text and an optional
 * attempts_left count.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableInboxResultInputError implements JsonModel {
    public String code;
    public String detail;
    public Long attemptsLeft;

    public static TableInboxResultInputError fromJson(Object json) {
        if (json == null) return null;
        final Map<String, Object> o = ModelSupport.obj(json);
        final TableInboxResultInputError m = new TableInboxResultInputError();
        m.code = ModelSupport.str(o.get("code"));
        m.detail = ModelSupport.str(o.get("detail"));
        m.attemptsLeft = ModelSupport.lng(o.get("attempts_left"));
        return m;
    }

    @Override public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        // code is always written, even when null, while detail and attempts_left are left out when
        // null. An error with only code set therefore serializes to a one-key map.
        o.put("code", this.code);
        if (this.detail != null) o.put("detail", this.detail);
        if (this.attemptsLeft != null) o.put("attempts_left", this.attemptsLeft);
        return o;
    }
}
