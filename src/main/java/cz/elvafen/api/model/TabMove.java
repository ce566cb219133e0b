/*
 * Pairs a source Tab and a target Tab. Each is read with Tab.fromJson and written back through
 * ModelSupport.toJson under the same key it came from.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Source and target tab of a move. */
public final class TabMove implements JsonModel {
    public Tab source;
    public Tab target;

    public static TabMove fromJson(Object json) {
        if (json == null) return null;
        final Map<String, Object> o = ModelSupport.obj(json);
        final TabMove m = new TabMove();
        m.source = Tab.fromJson(o.get("source"));
        m.target = Tab.fromJson(o.get("target"));
        return m;
    }

    @Override public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        // Both keys are always written, source first, even when a tab is null, because nothing
        // here guards the put calls.
        o.put("source", ModelSupport.toJson(this.source));
        o.put("target", ModelSupport.toJson(this.target));
        return o;
    }
}
