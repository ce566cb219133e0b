/*
 * Carries the body for closing a shift: an id, optional counted cash, a note, device and legacy
 * receipt id lists, and a manager credential. Unlike the response models, its toJson writes only
 * the fields that are set.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PosShiftCloseRequest implements JsonModel {
    public String id;
    public MoneyInput countedCash;
    public String note;
    public List<String> deviceIds;
    public List<String> legacyReceiptIds;
    public StaffCredential managerCredential;

    public static PosShiftCloseRequest fromJson(Object input) {
        if (input == null) return null;
        Map<String, Object> map = ModelSupport.obj(input);
        PosShiftCloseRequest out = new PosShiftCloseRequest();
        out.id = ModelSupport.str(map.get("id"));
        out.countedCash = MoneyInput.fromJson(map.get("counted_cash"));
        out.note = ModelSupport.str(map.get("note"));
        out.deviceIds = ModelSupport.list(map.get("device_ids"), ModelSupport::str);
        out.legacyReceiptIds = ModelSupport.list(map.get("legacy_receipt_ids"), ModelSupport::str);
        out.managerCredential = StaffCredential.fromJson(map.get("manager_credential"));
        return out;
    }

    /**
     * id is always written, even when it is null; every other key is added only when its field is
     * non-null. For example, with id "s1" and note "late" set and all else null, the map is {id:
     * "s1", note: "late"}.
     */
    public Map<String, Object> toJson() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", id);
        if (countedCash != null) out.put("counted_cash", ModelSupport.toJson(countedCash));
        if (note != null) out.put("note", note);
        // The lists are put by reference, so later changes to deviceIds or legacyReceiptIds show
        // up in the returned map.
        if (deviceIds != null) out.put("device_ids", deviceIds);
        if (legacyReceiptIds != null) out.put("legacy_receipt_ids", legacyReceiptIds);
        if (managerCredential != null) out.put("manager_credential", ModelSupport.toJson(managerCredential));
        return out;
    }
}
