/*
 * Wraps one page of delivery routes from a listing call. The data array is converted through
 * DeliveryRoute.fromJson and back through ModelSupport.toJson, while next_cursor is carried as a
 * plain string.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DeliveryRoutePage implements JsonModel {
	public List<DeliveryRoute> data;

	/** Cursor for the next page of delivery routes, if any. */
	public String nextCursor;

	public static DeliveryRoutePage fromJson(final Object node) {
		if (node == null) return null;
		final Map<String, Object> o = ModelSupport.obj(node);
		final DeliveryRoutePage m = new DeliveryRoutePage();
		m.data = ModelSupport.list(o.get("data"), DeliveryRoute::fromJson);
		// Kept as a string for the caller to send back when asking for the following page.
		m.nextCursor = ModelSupport.str(o.get("next_cursor"));
		return m;
	}

	@Override
	public Map<String, Object> toJson() {
		final Map<String, Object> o = new LinkedHashMap<>();
		o.put("data", ModelSupport.toJson(data));
		o.put("next_cursor", nextCursor);
		return o;
	}
}
