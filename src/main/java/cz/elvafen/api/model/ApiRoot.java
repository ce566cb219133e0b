/*
 * Holds the API's root description: its name and version, links to the docs, OAuth metadata and
 * stream endpoints, and the server time. All six values stay strings, so neither the URLs nor the
 * time are parsed here. fromJson and toJson map them to and from snake_case keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ApiRoot implements JsonModel {
    public String name;
    public String version;
    public String docsUrl;
    public String oauthMetadataUrl;
    public String streamUrl;
    public String serverTime;

    public static ApiRoot fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        ApiRoot v = new ApiRoot();
        v.name = ModelSupport.str(o.get("name"));
        v.version = ModelSupport.str(o.get("version"));
        // The three URL fields come from keys ending in _url and are kept as strings, with no
        // checks on their form.
        v.docsUrl = ModelSupport.str(o.get("docs_url"));
        v.oauthMetadataUrl = ModelSupport.str(o.get("oauth_metadata_url"));
        v.streamUrl = ModelSupport.str(o.get("stream_url"));
        v.serverTime = ModelSupport.str(o.get("server_time"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        // All six keys are written in a fixed order, with null values kept as nulls rather than
        // dropped.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("name", name);
        o.put("version", version);
        o.put("docs_url", docsUrl);
        o.put("oauth_metadata_url", oauthMetadataUrl);
        o.put("stream_url", streamUrl);
        o.put("server_time", serverTime);
        return o;
    }
}
