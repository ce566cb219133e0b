/*
 * Builds the device authorization request body. client_id and scope are always sent, while the
 * optional device name, platform and app version are added only when set. fromJson reads all five
 * keys back into fields.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Device authorization request body (RFC 8628). */
public final class DeviceAuthorizationRequest implements JsonModel {
	/** OAuth client ID. */
	public String clientId;

	/** Space-separated scopes. */
	public String scope;

	/** Optional device name. */
	public String deviceName;

	/** Optional device platform. */
	public String devicePlatform;

	/** Optional app version. */
	public String appVersion;

	public static DeviceAuthorizationRequest fromJson(final Object node) {
		if (node == null) return null;
		final Map<String, Object> o = ModelSupport.obj(node);
		final DeviceAuthorizationRequest m = new DeviceAuthorizationRequest();
		m.clientId = ModelSupport.str(o.get("client_id"));
		m.scope = ModelSupport.str(o.get("scope"));
		m.deviceName = ModelSupport.str(o.get("device_name"));
		m.devicePlatform = ModelSupport.str(o.get("device_platform"));
		m.appVersion = ModelSupport.str(o.get("app_version"));
		return m;
	}

	@Override
	public Map<String, Object> toJson() {
		final Map<String, Object> o = new LinkedHashMap<>();
		o.put("client_id", clientId);
		o.put("scope", scope);
		// Optional fields that are null are skipped instead of being sent as JSON nulls, so an
		// unset name, platform or version never appears in the body; client_id and scope are
		// written even when null.
		if (deviceName != null) {
			o.put("device_name", deviceName);
		}
		if (devicePlatform != null) {
			o.put("device_platform", devicePlatform);
		}
		if (appVersion != null) {
			o.put("app_version", appVersion);
		}
		return o;
	}
}
