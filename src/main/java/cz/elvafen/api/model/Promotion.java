/*
 * Holds one promotion parsed from a JSON object. Scalar fields come straight from their snake_case
 * keys. The effect and conditions keys are handed to PromotionEffect.fromJson and
 * PromotionConditions.fromJson, which return null when the key is absent. toJson mirrors the same
 * key set and order, and passes the two nested models through ModelSupport.toJson instead of
 * putting the objects in directly.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Promotion implements JsonModel {
    public String id;
    public String name;
    public String description;
    public Boolean requiresCode;
    public String codeType;
    public PromotionEffect effect;
    public PromotionConditions conditions;
    public Boolean combinable;

    public static Promotion fromJson(Object v) {
        if (v == null) return null;
        Map<?, ?> m = ModelSupport.obj(v);
        Promotion r = new Promotion();
        r.id = ModelSupport.str(m.get("id"));
        r.name = ModelSupport.str(m.get("name"));
        r.description = ModelSupport.str(m.get("description"));
        // requires_code and code_type are read as separate keys, and no link between their values
        // is enforced here.
        r.requiresCode = ModelSupport.bool(m.get("requires_code"));
        r.codeType = ModelSupport.str(m.get("code_type"));
        r.effect = PromotionEffect.fromJson(m.get("effect"));
        r.conditions = PromotionConditions.fromJson(m.get("conditions"));
        r.combinable = ModelSupport.bool(m.get("combinable"));
        return r;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("description", description);
        m.put("requires_code", requiresCode);
        m.put("code_type", codeType);
        m.put("effect", ModelSupport.toJson(effect));
        m.put("conditions", ModelSupport.toJson(conditions));
        m.put("combinable", combinable);
        return m;
    }
}
