/*
 * Converts a from/to window between a JSON object and two strings, identical in keys and behaviour
 * to TimeInterval but a separate type.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A time window given by {@code from} and {@code to}.
 */
public final class TimeIntervalInput implements JsonModel {
    public String from;
    public String to;

    /**
     * Null input yields null; the bounds are kept as text, so no ordering of from before to is
     * checked.
     */
    public static TimeIntervalInput fromJson(Object o) {
        if (o == null) return null;
        Map<String, Object> m = ModelSupport.obj(o);
        TimeIntervalInput r = new TimeIntervalInput();
        r.from = ModelSupport.str(m.get("from"));
        r.to = ModelSupport.str(m.get("to"));
        return r;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("from", this.from);
        m.put("to", this.to);
        return m;
    }
}
