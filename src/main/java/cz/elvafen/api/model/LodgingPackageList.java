/*
 * Wraps a package list response. The array under "data" is parsed element by element with
 * LodgingPackage.fromJson, and toJson puts it back under the same key.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/* Seznam pobytových balíčků. */
public final class LodgingPackageList implements JsonModel {
    public List<LodgingPackage> data;

    /**
     * A null input gives null; a missing "data" key leaves data as whatever ModelSupport.list
     * returns for null.
     */
    public static LodgingPackageList fromJson(Object o) {
            if (o == null) return null;
            Map<String, Object> m = ModelSupport.obj(o);
            LodgingPackageList v = new LodgingPackageList();
            v.data = ModelSupport.list(m.get("data"), (i) -> LodgingPackage.fromJson(i));
            return v;
        }

    @Override
    public Map<String, Object> toJson() {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("data", ModelSupport.toJson(data));
            return m;
        }
}
