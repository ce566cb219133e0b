/*
 * Models one entry of a planned schedule: a type, start and end times kept as strings, and the
 * section the entry belongs to. JSON keys are snake_case, such as starts_at and ends_at, and the
 * section is read and written through AttendanceSectionRef.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** One planned schedule item. */
public final class AttendanceScheduleItem implements JsonModel {
    public String type;
    public String startsAt;
    public String endsAt;
    public AttendanceSectionRef section;

    public AttendanceScheduleItem() {}

    public static AttendanceScheduleItem fromJson(Object value) {
        if (value == null)
            return null;
        Map<String, Object> m = ModelSupport.obj(value);
        AttendanceScheduleItem r = new AttendanceScheduleItem();
        r.type = ModelSupport.str(m.get("type"));
        // Both times are copied as strings without parsing, so endsAt is not checked against
        // startsAt here.
        r.startsAt = ModelSupport.str(m.get("starts_at"));
        r.endsAt = ModelSupport.str(m.get("ends_at"));
        r.section = AttendanceSectionRef.fromJson(m.get("section"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", this.type);
        m.put("starts_at", this.startsAt);
        m.put("ends_at", this.endsAt);
        m.put("section", ModelSupport.toJson(this.section));
        return m;
    }
}
