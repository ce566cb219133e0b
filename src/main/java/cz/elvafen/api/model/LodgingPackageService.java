/*
 * Names one service included in a package by id, name and category, all strings under keys of the
 * same names. LodgingPackage parses its "services" array into these objects.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/* Služba zahrnutá v balíčku. */
public final class LodgingPackageService implements JsonModel {
    public String id;

    public String name;

    public String category;

    /**
     * Returns null for a null input, so a null element handed in from the services array yields
     * null rather than an empty service.
     */
    public static LodgingPackageService fromJson(Object o) {
            if (o == null) return null;
            Map<String, Object> m = ModelSupport.obj(o);
            LodgingPackageService v = new LodgingPackageService();
            v.id = ModelSupport.str(m.get("id"));
            v.name = ModelSupport.str(m.get("name"));
            v.category = ModelSupport.str(m.get("category"));
            return v;
        }

    @Override
    public Map<String, Object> toJson() {
            // All three keys are always present in the output map.
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("id", id);
            m.put("name", name);
            m.put("category", category);
            return m;
        }
}
