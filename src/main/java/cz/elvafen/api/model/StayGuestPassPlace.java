/*
 * One place a guest pass covers: an identifier, a label, a display text and a validity window. All
 * five fields are strings, so "from" and "to" are kept exactly as received and unparsed. toJson
 * writes every key back even when it is null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** A place of a guest pass. */
public final class StayGuestPassPlace implements JsonModel {
    /** Place identifier. */
    public String place;
    /** Label. */
    public String label;
    /** Display text. */
    public String text;
    /** Valid from. */
    public String from;
    /** Valid to. */
    public String to;

    public static StayGuestPassPlace fromJson(Object v) {
        if (v == null) return null;
        var m = ModelSupport.obj(v);
        var o = new StayGuestPassPlace();
        o.place = ModelSupport.str(m.get("place"));
        o.label = ModelSupport.str(m.get("label"));
        o.text = ModelSupport.str(m.get("text"));
        // from and to are read on their own; nothing here checks that from comes before to.
        o.from = ModelSupport.str(m.get("from"));
        o.to = ModelSupport.str(m.get("to"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        var m = new LinkedHashMap<String, Object>();
        m.put("place", this.place);
        m.put("label", this.label);
        m.put("text", this.text);
        m.put("from", this.from);
        m.put("to", this.to);
        return m;
    }

}
