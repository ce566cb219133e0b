/*
 * Pairs a RoomIssue with a warning string. The issue is parsed through RoomIssue.fromJson and
 * written through ModelSupport.toJson, and the warning is copied as a string both ways.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RoomIssueReported implements JsonModel {
    public cz.elvafen.api.model.RoomIssue issue;
    public String warning;

    @SuppressWarnings("unchecked")
    public static RoomIssueReported fromJson(Object value) {
        // Returns null for null input.
        if (value == null) return null;
        java.util.Map<String, Object> obj = ModelSupport.obj(value);
        RoomIssueReported inst = new RoomIssueReported();
        // A missing or null issue key leaves issue null, because RoomIssue.fromJson returns null
        // for null.
        inst.issue = cz.elvafen.api.model.RoomIssue.fromJson(obj.get("issue"));
        inst.warning = ModelSupport.str(obj.get("warning"));
        return inst;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("issue", ModelSupport.toJson(issue));
        // warning is always written, even when null, so output always has both keys.
        obj.put("warning", warning);
        return obj;
    }
}
