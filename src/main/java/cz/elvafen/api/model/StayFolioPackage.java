/*
 * The package assigned to a stay, as an id and a name mapped to and from "id" and "name";
 * StayFolio holds it in its package_ field.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Package assigned to a stay. */
public final class StayFolioPackage implements JsonModel {
    /** Package id. */
    public String id;
    /** Package name. */
    public String name;

    /**
     * A null value gives null, which is how StayFolio ends up with no package when its "package"
     * value is null.
     */
    public static StayFolioPackage fromJson(Object v) {
        if (v == null) return null;
        var m = ModelSupport.obj(v);
        var o = new StayFolioPackage();
        o.id = ModelSupport.str(m.get("id"));
        o.name = ModelSupport.str(m.get("name"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        var m = new LinkedHashMap<String, Object>();
        m.put("id", this.id);
        m.put("name", this.name);
        return m;
    }

}
