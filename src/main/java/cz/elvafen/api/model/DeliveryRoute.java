/*
 * Converts a delivery route, with its courier and assigned kitchen tickets, between a JSON object
 * and typed fields. On the way in, the courier and tickets go through the EmployeeRef and
 * KitchenTicket factories, and on the way out through ModelSupport.toJson. The id, the status and
 * the two timestamps stay plain strings.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A delivery route with assigned tickets. */
public final class DeliveryRoute implements JsonModel {
	/** Delivery route ID. */
	public String id;

	public EmployeeRef courier;

	/** Delivery route status. */
	public String status;

	public String createdAt;

	public String completedAt;

	public List<KitchenTicket> tickets;

	public static DeliveryRoute fromJson(final Object node) {
		if (node == null) return null;
		final Map<String, Object> o = ModelSupport.obj(node);
		final DeliveryRoute m = new DeliveryRoute();
		m.id = ModelSupport.str(o.get("id"));
		m.courier = EmployeeRef.fromJson(o.get("courier"));
		m.status = ModelSupport.str(o.get("status"));
		m.createdAt = ModelSupport.str(o.get("created_at"));
		m.completedAt = ModelSupport.str(o.get("completed_at"));
		// Each element of the tickets array is turned into a KitchenTicket through
		// ModelSupport.list.
		m.tickets = ModelSupport.list(o.get("tickets"), KitchenTicket::fromJson);
		return m;
	}

	@Override
	public Map<String, Object> toJson() {
		final Map<String, Object> o = new LinkedHashMap<>();
		o.put("id", id);
		o.put("courier", ModelSupport.toJson(courier));
		o.put("status", status);
		o.put("created_at", createdAt);
		o.put("completed_at", completedAt);
		o.put("tickets", ModelSupport.toJson(tickets));
		return o;
	}
}
