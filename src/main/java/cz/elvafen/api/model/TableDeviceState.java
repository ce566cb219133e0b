/*
 * Represents a fuller device record with table and visit links, a path, join limits, a last-seen
 * time, a revoked flag and a version. fromJson reads every key unconditionally. toJson always
 * writes id, table_id, path, nickname, verified and version, and drops the remaining keys when
 * they are null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableDeviceState implements JsonModel {
    public String id;
    public String tableId;
    public String visitId;
    public String path;
    public String nickname;
    public Boolean verified;
    public String verifiedBy;
    public Boolean joinLocked;
    public Long joinAttemptsLeft;
    /**
     * last_seen_at stays a raw string, like the other timestamps; no time parsing happens in this
     * class.
     */
    public String lastSeenAt;
    public Boolean revoked;
    public Long version;

    public static TableDeviceState fromJson(Object json) {
        if (json == null) return null;
        final Map<String, Object> o = ModelSupport.obj(json);
        final TableDeviceState m = new TableDeviceState();
        m.id = ModelSupport.str(o.get("id"));
        m.tableId = ModelSupport.str(o.get("table_id"));
        m.visitId = ModelSupport.str(o.get("visit_id"));
        m.path = ModelSupport.str(o.get("path"));
        m.nickname = ModelSupport.str(o.get("nickname"));
        m.verified = ModelSupport.bool(o.get("verified"));
        m.verifiedBy = ModelSupport.str(o.get("verified_by"));
        m.joinLocked = ModelSupport.bool(o.get("join_locked"));
        m.joinAttemptsLeft = ModelSupport.lng(o.get("join_attempts_left"));
        m.lastSeenAt = ModelSupport.str(o.get("last_seen_at"));
        m.revoked = ModelSupport.bool(o.get("revoked"));
        m.version = ModelSupport.lng(o.get("version"));
        return m;
    }

    @Override public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", this.id);
        o.put("table_id", this.tableId);
        // Because optional keys are skipped when null, a record read without visit_id comes back
        // out of toJson with no visit_id key at all, not with a null value.
        if (this.visitId != null) o.put("visit_id", this.visitId);
        o.put("path", this.path);
        o.put("nickname", this.nickname);
        o.put("verified", this.verified);
        if (this.verifiedBy != null) o.put("verified_by", this.verifiedBy);
        if (this.joinLocked != null) o.put("join_locked", this.joinLocked);
        if (this.joinAttemptsLeft != null) o.put("join_attempts_left", this.joinAttemptsLeft);
        if (this.lastSeenAt != null) o.put("last_seen_at", this.lastSeenAt);
        if (this.revoked != null) o.put("revoked", this.revoked);
        // version goes out even when null. It is placed last because LinkedHashMap keeps insertion
        // order.
        o.put("version", this.version);
        return o;
    }
}
