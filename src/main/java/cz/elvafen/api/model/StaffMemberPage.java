/*
 * Holds one page of a cursor-paged staff listing. fromJson builds each element of "data" with
 * StaffMember.fromJson and keeps "next_cursor" as a string, while toJson reverses this with the
 * same keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A page of staff members. */
public final class StaffMemberPage implements JsonModel {
    /** Staff members (`StaffMember`). */
    public List<StaffMember> data;
    /** Cursor of the next page. */
    public String nextCursor;

    public static StaffMemberPage fromJson(Object v) {
        if (v == null) return null;
        var m = ModelSupport.obj(v);
        var o = new StaffMemberPage();
        o.data = ModelSupport.list(m.get("data"), StaffMember::fromJson);
        o.nextCursor = ModelSupport.str(m.get("next_cursor"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        var m = new LinkedHashMap<String, Object>();
        // data goes through ModelSupport.toJson because its elements are StaffMember models,
        // whereas next_cursor is a plain string put directly.
        m.put("data", ModelSupport.toJson(this.data));
        m.put("next_cursor", this.nextCursor);
        return m;
    }

}
