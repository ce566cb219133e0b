/*
 * Wraps a list of RoomIssue objects under the key data. The list is parsed element by element
 * through RoomIssue.fromJson and written back through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RoomIssueList implements JsonModel {
    public java.util.List<cz.elvafen.api.model.RoomIssue> data;

    @SuppressWarnings("unchecked")
    public static RoomIssueList fromJson(Object value) {
        // A null input gives a null list object, not one holding an empty list.
        if (value == null) return null;
        java.util.Map<String, Object> obj = ModelSupport.obj(value);
        RoomIssueList inst = new RoomIssueList();
        // Each element goes through RoomIssue.fromJson, which turns a null element into a null
        // entry.
        inst.data = ModelSupport.list(obj.get("data"), it -> cz.elvafen.api.model.RoomIssue.fromJson(it));
        return inst;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("data", ModelSupport.toJson(data));
        return obj;
    }
}
