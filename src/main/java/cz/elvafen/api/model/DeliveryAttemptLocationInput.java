/*
 * Holds a location sent with a delivery status change and converts it to and from a JSON object
 * keyed lat, lon and accuracy_m. Unlike the confirmation location type, serialization leaves out
 * accuracy when it is unknown.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Location captured with a delivery status change. */
public final class DeliveryAttemptLocationInput implements JsonModel {
	/** WGS84 latitude. */
	public Double lat;

	/** WGS84 longitude. */
	public Double lon;

	/** Reported horizontal accuracy in metres. */
	public Double accuracyM;

	public static DeliveryAttemptLocationInput fromJson(final Object node) {
		if (node == null) return null;
		final Map<String, Object> o = ModelSupport.obj(node);
		final DeliveryAttemptLocationInput m = new DeliveryAttemptLocationInput();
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
		// accuracy_m is left out entirely when null, while lat and lon are always written, even as
		// null.
		if (accuracyM != null) {
			o.put("accuracy_m", accuracyM);
		}
		return o;
	}
}
