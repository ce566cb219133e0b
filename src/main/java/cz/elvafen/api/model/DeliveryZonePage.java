/*
 * Wraps one page of delivery zones. The data array is converted element by element through
 * DeliveryZone.fromJson and back through ModelSupport.toJson, while next_cursor is passed through
 * as a string.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DeliveryZonePage implements JsonModel {
	public List<DeliveryZone> data;

	/** Cursor for the next page of delivery zones, if any. */
	public String nextCursor;

	public static DeliveryZonePage fromJson(final Object node) {
		if (node == null) return null;
		final Map<String, Object> o = ModelSupport.obj(node);
		final DeliveryZonePage m = new DeliveryZonePage();
		// The page carries only the list and the cursor, with no total count.
		m.data = ModelSupport.list(o.get("data"), DeliveryZone::fromJson);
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
