/*
 * Converts a from/to window between a JSON object and two string fields, both read with
 * ModelSupport.str and both written back even when null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A time window given by {@code from} and {@code to}.
 */
public final class TimeInterval implements JsonModel {
    public String from;
    public String to;

    public static TimeInterval fromJson(Object o) {
        if (o == null) return null;
        Map<String, Object> m = ModelSupport.obj(o);
        TimeInterval r = new TimeInterval();
        r.from = ModelSupport.str(m.get("from"));
        r.to = ModelSupport.str(m.get("to"));
        return r;
    }

    /**
     * Keys come out in the order from, to; TimeIntervalInput has the same shape and code.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("from", this.from);
        m.put("to", this.to);
        return m;
    }
}
