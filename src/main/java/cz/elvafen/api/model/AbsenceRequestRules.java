/*
 * Describes the limits on absence requests: whether they are enabled, which types are allowed, and
 * three day counts under notice_days, max_days and horizon_days. Values are read through
 * ModelSupport helpers and written back under the same keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AbsenceRequestRules implements JsonModel {
    public Boolean enabled;
    public List<String> types;
    public Long noticeDays;
    public Long maxDays;
    public Long horizonDays;

    public static AbsenceRequestRules fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        AbsenceRequestRules v = new AbsenceRequestRules();
        v.enabled = ModelSupport.bool(o.get("enabled"));
        // types is a list of plain strings, and each element is converted with ModelSupport.str.
        v.types = ModelSupport.list(o.get("types"), e -> ModelSupport.str(e));
        v.noticeDays = ModelSupport.lng(o.get("notice_days"));
        v.maxDays = ModelSupport.lng(o.get("max_days"));
        v.horizonDays = ModelSupport.lng(o.get("horizon_days"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("enabled", enabled);
        // types is put into the map as is, not passed through ModelSupport.toJson like the model
        // lists in other classes, because its elements are already strings.
        o.put("types", types);
        o.put("notice_days", noticeDays);
        o.put("max_days", maxDays);
        o.put("horizon_days", horizonDays);
        return o;
    }
}
