/*
 * Builds the request body for creating a delivery route: a courier ID plus the delivery ticket IDs
 * to put on it, under the keys courier_id and ticket_ids.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DeliveryRouteCreate implements JsonModel {
	public String courierId;

	/** Delivery tickets to add to the route. */
	public List<String> ticketIds;

	public static DeliveryRouteCreate fromJson(final Object node) {
		if (node == null) return null;
		final Map<String, Object> o = ModelSupport.obj(node);
		final DeliveryRouteCreate m = new DeliveryRouteCreate();
		m.courierId = ModelSupport.str(o.get("courier_id"));
		m.ticketIds = ModelSupport.list(o.get("ticket_ids"), ModelSupport::str);
		return m;
	}

	@Override
	public Map<String, Object> toJson() {
		final Map<String, Object> o = new LinkedHashMap<>();
		o.put("courier_id", courierId);
		// The IDs are already strings, so the list is put into the map as is, with no per-element
		// conversion.
		o.put("ticket_ids", ticketIds);
		return o;
	}
}
