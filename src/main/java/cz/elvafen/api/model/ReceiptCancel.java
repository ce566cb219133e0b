/*
 * Holds a request to cancel a receipt, naming it by id and number, with a reason, an optional
 * restock flag and an optional manager credential, and converts it to and from a JSON-style map.
 * fromJson returns null for null input.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Receipt cancel request. */
@SuppressWarnings("unchecked")
public final class ReceiptCancel implements JsonModel {
    public String id;
    public Long number;
    public String reason;
    public Boolean restock;
    public StaffCredential managerCredential;

    public static ReceiptCancel fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> o = ModelSupport.obj(v);
        ReceiptCancel m = new ReceiptCancel();
        m.id = ModelSupport.str(o.get("id"));
        m.number = ModelSupport.lng(o.get("number"));
        m.reason = ModelSupport.str(o.get("reason"));
        m.restock = ModelSupport.bool(o.get("restock"));
        m.managerCredential = StaffCredential.fromJson(o.get("manager_credential"));
        return m;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("number", number);
        o.put("reason", reason);
        // id, number and reason are always written, even as null, but restock and
        // manager_credential are left out when null, so a request built without them carries no
        // such keys.
        if (restock != null) o.put("restock", restock);
        if (managerCredential != null) o.put("manager_credential", ModelSupport.toJson(managerCredential));
        return o;
    }
}
