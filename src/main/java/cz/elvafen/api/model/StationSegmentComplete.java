/*
 * Request to mark a station segment complete, naming a scope and optionally narrowing it by course
 * and category. Unlike most models here, toJson leaves out course and category_id when they are
 * null instead of writing null values.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Request to complete a station segment. */
public final class StationSegmentComplete implements JsonModel {
    /** Segment scope to mutate. */
    public String scope;
    /** Course; sent only when set. */
    public Long course;
    /** Category id; sent only when set. */
    public String categoryId;

    public static StationSegmentComplete fromJson(Object v) {
        if (v == null) return null;
        var m = ModelSupport.obj(v);
        var o = new StationSegmentComplete();
        o.scope = ModelSupport.str(m.get("scope"));
        o.course = ModelSupport.lng(m.get("course"));
        o.categoryId = ModelSupport.str(m.get("category_id"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        var m = new LinkedHashMap<String, Object>();
        m.put("scope", this.scope);
        // scope is always written, even when null, but the other two keys only when set; for
        // example scope "x" with course 2 and no category gives {"scope":"x","course":2}.
        if (this.course != null) {
            m.put("course", this.course);
        }
        if (this.categoryId != null) {
            m.put("category_id", this.categoryId);
        }
        return m;
    }

}
