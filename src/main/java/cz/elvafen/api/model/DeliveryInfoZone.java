/*
 * Reads and writes a delivery zone's id and name as a flat JSON object with keys of the same
 * names.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Delivery zone selected for a location. */
public final class DeliveryInfoZone implements JsonModel {
	/** Delivery zone ID. */
	public String id;

	/** Delivery zone name. */
	public String name;

	/**
	 * A null node gives null; otherwise both fields are read as strings, and toJson always writes
	 * both keys.
	 */
	public static DeliveryInfoZone fromJson(final Object node) {
		if (node == null) return null;
		final Map<String, Object> o = ModelSupport.obj(node);
		final DeliveryInfoZone m = new DeliveryInfoZone();
		m.id = ModelSupport.str(o.get("id"));
		m.name = ModelSupport.str(o.get("name"));
		return m;
	}

	@Override
	public Map<String, Object> toJson() {
		final Map<String, Object> o = new LinkedHashMap<>();
		o.put("id", id);
		o.put("name", name);
		return o;
	}
}
