/*
 * Wraps a list of waitlist entries under a single data key, parsing each element with
 * WaitlistEntry.fromJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WaitlistList implements JsonModel {

    public List<WaitlistEntry> data;

    public static WaitlistList fromJson(Object raw) {
        if (raw == null) return null;
        var o = ModelSupport.obj(raw);
        var m = new WaitlistList();
        // ModelSupport.list receives the WaitlistEntry factory and applies it to each element of
        // data.
        m.data = ModelSupport.list(o.get("data"), WaitlistEntry::fromJson);
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        var o = new LinkedHashMap<String, Object>();
        // The list is rendered back through ModelSupport.toJson, each entry through its own
        // toJson.
        o.put("data", ModelSupport.toJson(data));
        return o;
    }
}
