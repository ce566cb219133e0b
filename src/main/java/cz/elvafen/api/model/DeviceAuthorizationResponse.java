/*
 * Holds the server's answer to a device authorization request: the device code to poll with, the
 * user code and verification URIs to show, and the expiry and poll interval in seconds. fromJson
 * reads every key, and toJson writes all six back even when they are null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Device authorization response (RFC 8628). */
public final class DeviceAuthorizationResponse implements JsonModel {
	/** Opaque poll identifier (RFC 8628 {@code device_code}). */
	public String deviceCode;

	/** Short human-typeable code. */
	public String userCode;

	/** Base verification endpoint without the code. */
	public String verificationUri;

	/** {@link #verificationUri} with {@link #userCode} already embedded. */
	public String verificationUriComplete;

	/** Seconds until this code expires (RFC 8628). */
	public Long expiresIn;

	/** Minimum seconds between polls (RFC 8628). */
	public Long interval;

	public static DeviceAuthorizationResponse fromJson(final Object node) {
		if (node == null) return null;
		final Map<String, Object> o = ModelSupport.obj(node);
		final DeviceAuthorizationResponse m = new DeviceAuthorizationResponse();
		m.deviceCode = ModelSupport.str(o.get("device_code"));
		m.userCode = ModelSupport.str(o.get("user_code"));
		m.verificationUri = ModelSupport.str(o.get("verification_uri"));
		// The complete URI is kept alongside the base one, so a caller can show either a ready
		// link or the base address together with the user code.
		m.verificationUriComplete = ModelSupport.str(o.get("verification_uri_complete"));
		// Both durations are counts of seconds, not timestamps, so a poller must note when the
		// response arrived to know when the code expires.
		m.expiresIn = ModelSupport.lng(o.get("expires_in"));
		m.interval = ModelSupport.lng(o.get("interval"));
		return m;
	}

	@Override
	public Map<String, Object> toJson() {
		final Map<String, Object> o = new LinkedHashMap<>();
		o.put("device_code", deviceCode);
		o.put("user_code", userCode);
		o.put("verification_uri", verificationUri);
		o.put("verification_uri_complete", verificationUriComplete);
		o.put("expires_in", expiresIn);
		o.put("interval", interval);
		return o;
	}
}
