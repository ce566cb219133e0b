/*
 * Holds two flags, configured and test, plus a list of pending items, each parsed by
 * UbyportStatusPendingItem.fromJson through ModelSupport.list.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UbyportStatus implements JsonModel {

    public Boolean configured;
    public Boolean test;
    public List<UbyportStatusPendingItem> pending;

    public static UbyportStatus fromJson(Object raw) {
        if (raw == null) return null;
        var o = ModelSupport.obj(raw);
        var m = new UbyportStatus();
        m.configured = ModelSupport.bool(o.get("configured"));
        m.test = ModelSupport.bool(o.get("test"));
        m.pending = ModelSupport.list(o.get("pending"), UbyportStatusPendingItem::fromJson);
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        var o = new LinkedHashMap<String, Object>();
        o.put("configured", configured);
        o.put("test", test);
        // The pending list goes back through ModelSupport.toJson, so each item is rendered by its
        // own toJson. The two flags are written as they are, null included.
        o.put("pending", ModelSupport.toJson(pending));
        return o;
    }
}
