/*
 * Holds the result of a guest pass check read from JSON. fromJson maps snake_case keys such as
 * "check_id", "used_today" and "allowed_today" onto camelCase fields. It hands the nested "stay"
 * object to GuestPassCheckStay.fromJson, and toJson reverses the mapping. toJson writes every key
 * even when its field is null, unlike GuestPassCheckInput.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Výsledek kontroly. */
public final class GuestPassCheck implements JsonModel {
    public String result;
    public String title;
    public String text;
    public String checkId;
    public GuestPassCheckStay stay;
    public Long usedToday;
    public Long allowedToday;

    public static GuestPassCheck fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        GuestPassCheck v = new GuestPassCheck();
        v.result = ModelSupport.str(m.get("result"));
        v.title = ModelSupport.str(m.get("title"));
        v.text = ModelSupport.str(m.get("text"));
        v.checkId = ModelSupport.str(m.get("check_id"));
        // A null "stay" leaves stay null, because GuestPassCheckStay.fromJson returns null for
        // null input.
        v.stay = GuestPassCheckStay.fromJson(m.get("stay"));
        v.usedToday = ModelSupport.lng(m.get("used_today"));
        v.allowedToday = ModelSupport.lng(m.get("allowed_today"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", result);
        m.put("title", title);
        m.put("text", text);
        m.put("check_id", checkId);
        // The stay is converted through ModelSupport.toJson, so this line never calls a method on
        // a null stay itself.
        m.put("stay", ModelSupport.toJson(stay));
        m.put("used_today", usedToday);
        m.put("allowed_today", allowedToday);
        return m;
    }
}
