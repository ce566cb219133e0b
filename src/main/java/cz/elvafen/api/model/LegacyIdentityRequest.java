/*
 * Carries a request that looks up a legacy identity by one string, read from and written to the
 * v1_device_id key.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LegacyIdentityRequest implements JsonModel {
    public String v1DeviceId;

    public static LegacyIdentityRequest fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> m = ModelSupport.obj(v);
        LegacyIdentityRequest out = new LegacyIdentityRequest();
        out.v1DeviceId = ModelSupport.str(m.get("v1_device_id"));
        return out;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // The key is always written, so a null id still produces "v1_device_id": null.
        m.put("v1_device_id", v1DeviceId);
        return m;
    }
}
