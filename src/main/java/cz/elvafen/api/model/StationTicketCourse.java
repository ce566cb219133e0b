/*
 * One course of a station ticket: its number, a done flag and the categories it contains.
 * Categories are decoded element by element with StationTicketCourseCategory.fromJson, and toJson
 * sends them back through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A course of a station ticket. */
public final class StationTicketCourse implements JsonModel {
    /** Course number. */
    public Long course;
    /** Whether the course is done. */
    public Boolean done;
    /** Categories in the course. */
    public List<StationTicketCourseCategory> categories;

    public static StationTicketCourse fromJson(Object v) {
        if (v == null) return null;
        var m = ModelSupport.obj(v);
        var o = new StationTicketCourse();
        // The course number is read with ModelSupport.lng, so it is a Long that can be null, and
        // toJson writes it back unchanged.
        o.course = ModelSupport.lng(m.get("course"));
        o.done = ModelSupport.bool(m.get("done"));
        o.categories = ModelSupport.list(m.get("categories"), StationTicketCourseCategory::fromJson);
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        var m = new LinkedHashMap<String, Object>();
        m.put("course", this.course);
        m.put("done", this.done);
        m.put("categories", ModelSupport.toJson(this.categories));
        return m;
    }

}
