/*
 * Wraps a list of POS activity entries under the items key: fromJson builds each element through
 * PosActivityBatchItem.fromJson, and toJson passes the list to ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A batch of POS activity entries. */
public final class PosActivityBatch implements JsonModel {

    /**
     * Element order follows the input list; this class does not filter duplicates.
     */
    public List<PosActivityBatchItem> items;

    public PosActivityBatch() {
    }

    public static PosActivityBatch fromJson(Object _v) {
        if (_v == null) return null;
        Map<String, Object> _m = ModelSupport.obj(_v);
        PosActivityBatch _out = new PosActivityBatch();
        _out.items = ModelSupport.list(_m.get("items"), PosActivityBatchItem::fromJson);
        return _out;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> _m = new LinkedHashMap<>();
        _m.put("items", ModelSupport.toJson(this.items));
        return _m;
    }
}
