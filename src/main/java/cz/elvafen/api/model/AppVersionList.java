/*
 * Holds a list of app versions under data, together with a cursor string under next_cursor.
 * Elements are parsed with AppVersion.fromJson and written back through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AppVersionList implements JsonModel {
    public List<AppVersion> data;
    public String nextCursor;

    public static AppVersionList fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        AppVersionList v = new AppVersionList();
        v.data = ModelSupport.list(o.get("data"), e -> AppVersion.fromJson(e));
        // nextCursor is read as a plain string. toJson writes it back even when it is null, so the
        // output always has both keys.
        v.nextCursor = ModelSupport.str(o.get("next_cursor"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("data", ModelSupport.toJson(data));
        o.put("next_cursor", nextCursor);
        return o;
    }
}
