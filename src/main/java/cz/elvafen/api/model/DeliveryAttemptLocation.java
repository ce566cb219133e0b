/*
 * Maps a delivery confirmation's location between a parsed JSON object and typed fields, using the
 * keys lat, lon and accuracy_m. fromJson and toJson mirror each other, so a round trip keeps the
 * same three keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Location captured with the delivery confirmation, if available. */
public final class DeliveryAttemptLocation implements JsonModel {
	/** WGS84 latitude. */
	public Double lat;

	/** WGS84 longitude. */
	public Double lon;

	/** Reported horizontal accuracy in metres. */
	public Double accuracyM;

	/**
	 * A null node gives null rather than an empty location, so callers must null-check the result.
	 */
	public static DeliveryAttemptLocation fromJson(final Object node) {
		if (node == null) return null;
		final Map<String, Object> o = ModelSupport.obj(node);
		final DeliveryAttemptLocation m = new DeliveryAttemptLocation();
		m.lat = ModelSupport.dbl(o.get("lat"));
		m.lon = ModelSupport.dbl(o.get("lon"));
		m.accuracyM = ModelSupport.dbl(o.get("accuracy_m"));
		return m;
	}

	@Override
	public Map<String, Object> toJson() {
		final Map<String, Object> o = new LinkedHashMap<>();
		o.put("lat", lat);
		o.put("lon", lon);
		o.put("accuracy_m", accuracyM);
		return o;
	}
}
