/*
 * Carries three offline-approval parameters and converts them to and from a JSON object map under
 * the same key names: a salt string and two whole-number values read with ModelSupport.lng into
 * Long fields.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Parameters for offline approval checks. */
public final class OfflineApproval implements JsonModel {
    public String salt;
    public Long iterations;
    public Long check;

    public static OfflineApproval fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        OfflineApproval x = new OfflineApproval();
        x.salt = ModelSupport.str(m.get("salt"));
        x.iterations = ModelSupport.lng(m.get("iterations"));
        x.check = ModelSupport.lng(m.get("check"));
        return x;
    }

    @Override
    public Map<String, Object> toJson() {
        // All three keys are always written; a null field stays a null entry rather than being
        // dropped.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("salt", salt);
        o.put("iterations", iterations);
        o.put("check", check);
        return o;
    }
}
