/*
 * Represents a table order with its sender's device details, its status and reason fields, its
 * priced lines, a note, a total and two timestamps. fromJson converts each snake_case key,
 * building lines through TableOrderLine.fromJson and total through Money.fromJson. toJson writes
 * all thirteen keys back in declaration order, even when a field is null, so a round trip keeps
 * the full key set.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableOrder implements JsonModel {
    public String id;
    public String visitId;
    public String deviceId;
    public String deviceNickname;
    public Boolean fromVerifiedDevice;
    /**
     * status, reasonCode and reason are plain strings, and this class checks no set of allowed
     * values in either direction.
     */
    public String status;
    public String reasonCode;
    public String reason;
    public List<TableOrderLine> lines;
    public String note;
    public Money total;
    /**
     * createdAt and decidedAt stay strings and are never parsed into date types here, so any
     * ordering or comparison is left to callers.
     */
    public String createdAt;
    public String decidedAt;

    public TableOrder() {
    }

    public static TableOrder fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        TableOrder model = new TableOrder();
        model.id = ModelSupport.str(o.get("id"));
        model.visitId = ModelSupport.str(o.get("visit_id"));
        model.deviceId = ModelSupport.str(o.get("device_id"));
        model.deviceNickname = ModelSupport.str(o.get("device_nickname"));
        model.fromVerifiedDevice = ModelSupport.bool(o.get("from_verified_device"));
        model.status = ModelSupport.str(o.get("status"));
        model.reasonCode = ModelSupport.str(o.get("reason_code"));
        model.reason = ModelSupport.str(o.get("reason"));
        model.lines = ModelSupport.list(o.get("lines"), v -> TableOrderLine.fromJson(v));
        model.note = ModelSupport.str(o.get("note"));
        model.total = Money.fromJson(o.get("total"));
        model.createdAt = ModelSupport.str(o.get("created_at"));
        model.decidedAt = ModelSupport.str(o.get("decided_at"));
        return model;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("visit_id", visitId);
        o.put("device_id", deviceId);
        o.put("device_nickname", deviceNickname);
        o.put("from_verified_device", fromVerifiedDevice);
        o.put("status", status);
        o.put("reason_code", reasonCode);
        o.put("reason", reason);
        o.put("lines", ModelSupport.toJson(lines));
        o.put("note", note);
        o.put("total", ModelSupport.toJson(total));
        o.put("created_at", createdAt);
        o.put("decided_at", decidedAt);
        return o;
    }
}
