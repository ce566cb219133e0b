/*
 * Pairs a target name with its base URL, mapped to the keys target and base_url.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ApiTarget implements JsonModel {
    public String target;
    public String baseUrl;

    public static ApiTarget fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        ApiTarget v = new ApiTarget();
        v.target = ModelSupport.str(o.get("target"));
        // baseUrl is stored exactly as ModelSupport.str returns it, with no check on its form
        // here.
        v.baseUrl = ModelSupport.str(o.get("base_url"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("target", target);
        o.put("base_url", baseUrl);
        return o;
    }
}
