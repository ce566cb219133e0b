/*
 * Represents a paired device belonging to a restaurant, converting between a JSON object and typed
 * fields. Every attribute is a string except api_target, which is parsed by ApiTarget.fromJson and
 * written back with ModelSupport.toJson. toJson always emits all seven keys, null or not.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Device implements JsonModel {
	public String id;

	public String name;

	public String restaurantId;

	public String platform;

	public String appVersion;

	/**
	 * Kept as the raw string from paired_at; no date parsing happens here.
	 */
	public String pairedAt;

	public ApiTarget apiTarget;

	public static Device fromJson(final Object node) {
		if (node == null) return null;
		final Map<String, Object> o = ModelSupport.obj(node);
		final Device m = new Device();
		m.id = ModelSupport.str(o.get("id"));
		m.name = ModelSupport.str(o.get("name"));
		m.restaurantId = ModelSupport.str(o.get("restaurant_id"));
		m.platform = ModelSupport.str(o.get("platform"));
		m.appVersion = ModelSupport.str(o.get("app_version"));
		m.pairedAt = ModelSupport.str(o.get("paired_at"));
		m.apiTarget = ApiTarget.fromJson(o.get("api_target"));
		return m;
	}

	@Override
	public Map<String, Object> toJson() {
		final Map<String, Object> o = new LinkedHashMap<>();
		o.put("id", id);
		o.put("name", name);
		o.put("restaurant_id", restaurantId);
		o.put("platform", platform);
		o.put("app_version", appVersion);
		o.put("paired_at", pairedAt);
		o.put("api_target", ModelSupport.toJson(apiTarget));
		return o;
	}
}
