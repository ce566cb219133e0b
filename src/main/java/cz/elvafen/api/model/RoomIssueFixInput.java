/*
 * Holds the request body for marking a room issue fixed, with a single note field. fromJson and
 * toJson mirror each other, except that a null note produces an empty map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RoomIssueFixInput implements JsonModel {
    /** Optional; omitted from the JSON when null. */
    public String note;

    @SuppressWarnings("unchecked")
    public static RoomIssueFixInput fromJson(Object value) {
        // A null input gives null, while a map without a note gives an instance whose note is
        // null.
        if (value == null) return null;
        java.util.Map<String, Object> obj = ModelSupport.obj(value);
        RoomIssueFixInput inst = new RoomIssueFixInput();
        inst.note = ModelSupport.str(obj.get("note"));
        return inst;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> toJson() {
        // Example: note "replaced lamp" gives {"note":"replaced lamp"}, and a null note gives an
        // empty map {} rather than {"note":null}.
        Map<String, Object> obj = new LinkedHashMap<>();
        if (note != null) obj.put("note", note);
        return obj;
    }
}
