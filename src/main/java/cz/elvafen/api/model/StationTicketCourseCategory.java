/*
 * A category within a course of a station ticket, with an id, a name, a done flag and the ids of
 * its items. It is the leaf of the StationTicket tree, so fromJson and toJson use only
 * ModelSupport scalar readers and plain puts.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A category within a station ticket course. */
public final class StationTicketCourseCategory implements JsonModel {
    /** Category id. */
    public String id;
    /** Category name. */
    public String name;
    /** Whether the category is done. */
    public Boolean done;
    /** Item ids in the category. */
    public List<String> itemIds;

    public static StationTicketCourseCategory fromJson(Object v) {
        if (v == null) return null;
        var m = ModelSupport.obj(v);
        var o = new StationTicketCourseCategory();
        o.id = ModelSupport.str(m.get("id"));
        o.name = ModelSupport.str(m.get("name"));
        o.done = ModelSupport.bool(m.get("done"));
        // Each item_ids element is read with ModelSupport::str; toJson writes the list back
        // directly because its elements are already strings.
        o.itemIds = ModelSupport.list(m.get("item_ids"), ModelSupport::str);
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        var m = new LinkedHashMap<String, Object>();
        m.put("id", this.id);
        m.put("name", this.name);
        m.put("done", this.done);
        m.put("item_ids", this.itemIds);
        return m;
    }

}
