/*
 * Describes one released app version: its app, channel and version string, whether it is critical,
 * when it was released, where to download it, its changelog, a SHA-256 digest and a size. fromJson
 * reads each key with the matching ModelSupport helper, and toJson writes all nine keys back in
 * the same order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AppVersion implements JsonModel {
    public String app;
    public String channel;
    public String version;
    public Boolean critical;
    public String releasedAt;
    public String downloadUrl;
    public String changelog;
    public String sha256;
    public Long size;

    public static AppVersion fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        AppVersion v = new AppVersion();
        v.app = ModelSupport.str(o.get("app"));
        v.channel = ModelSupport.str(o.get("channel"));
        v.version = ModelSupport.str(o.get("version"));
        v.critical = ModelSupport.bool(o.get("critical"));
        v.releasedAt = ModelSupport.str(o.get("released_at"));
        v.downloadUrl = ModelSupport.str(o.get("download_url"));
        v.changelog = ModelSupport.str(o.get("changelog"));
        // The digest is kept as the string given under sha256; nothing here computes or compares
        // it.
        v.sha256 = ModelSupport.str(o.get("sha256"));
        // size is the only numeric field and is read as a Long. critical is the only flag and is
        // read through ModelSupport.bool.
        v.size = ModelSupport.lng(o.get("size"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("app", app);
        o.put("channel", channel);
        o.put("version", version);
        o.put("critical", critical);
        o.put("released_at", releasedAt);
        o.put("download_url", downloadUrl);
        o.put("changelog", changelog);
        o.put("sha256", sha256);
        o.put("size", size);
        return o;
    }
}
