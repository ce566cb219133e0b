/*
 * Holds four string fields under the keys fik, bkp, status and pok. They are copied between the
 * map and the fields with no conversion or validation.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SaleEet implements JsonModel {
    public String fik;
    public String bkp;
    public String status;
    public String pok;

    @SuppressWarnings("unchecked")
    public static SaleEet fromJson(Object value) {
        // A null input gives null, so Sale.eet is null when the sale map has no usable eet entry.
        if (value == null) return null;
        java.util.Map<String, Object> obj = ModelSupport.obj(value);
        SaleEet inst = new SaleEet();
        // Each key is read through ModelSupport.str on its own, and a missing key leaves just that
        // field null.
        inst.fik = ModelSupport.str(obj.get("fik"));
        inst.bkp = ModelSupport.str(obj.get("bkp"));
        inst.status = ModelSupport.str(obj.get("status"));
        inst.pok = ModelSupport.str(obj.get("pok"));
        return inst;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> toJson() {
        // All four keys are written in declaration order, even when null.
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("fik", fik);
        obj.put("bkp", bkp);
        obj.put("status", status);
        obj.put("pok", pok);
        return obj;
    }
}
