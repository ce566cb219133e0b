/*
 * Holds one destination for a log upload inside a command: upload id, peer key, token, upload URL,
 * part size limit and expiry. fromJson maps the snake_case keys to fields, and toJson writes all
 * six keys back in the same order, nulls included.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Upload target inside {@link LogUploadCommand}. */
public final class LogUploadTarget implements JsonModel {

    public String uploadId;

    public String peerKey;

    /**
     * The token is a plain string field and is written into toJson output like any other value, so
     * it appears in every serialized form of this object.
     */
    public String token;

    public String uploadUrl;

    /** Maximum part size in bytes. */
    public Long maxPartBytes;

    public String expiresAt;

    public static LogUploadTarget fromJson(final Object value) {
        if (value == null) {
            return null;
        }
        final var o = ModelSupport.obj(value);
        final var r = new LogUploadTarget();
        r.uploadId = ModelSupport.str(o.get("upload_id"));
        r.peerKey = ModelSupport.str(o.get("peer_key"));
        r.token = ModelSupport.str(o.get("token"));
        r.uploadUrl = ModelSupport.str(o.get("upload_url"));
        r.maxPartBytes = ModelSupport.lng(o.get("max_part_bytes"));
        r.expiresAt = ModelSupport.str(o.get("expires_at"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        o.put("upload_id", this.uploadId);
        o.put("peer_key", this.peerKey);
        o.put("token", this.token);
        o.put("upload_url", this.uploadUrl);
        // The limit is written as the boxed Long, so an unset limit goes out as null rather than
        // zero.
        o.put("max_part_bytes", this.maxPartBytes);
        o.put("expires_at", this.expiresAt);
        return o;
    }
}
