/*
 * Describes a full delivery zone as listed for a restaurant: identity, three Money amounts, a
 * GeoJSON polygon for coverage, weekly schedule items and an availability flag. fromJson hands the
 * nested keys to the Money, GeoJsonPolygon and DeliveryZoneScheduleItem factories. toJson writes
 * every key back through ModelSupport.toJson, putting even null fields.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A restaurant delivery zone including fees, schedule, and coverage area. */
public final class DeliveryZone implements JsonModel {
	/** Delivery zone ID. */
	public String id;

	/** Delivery zone name. */
	public String name;

	public Money fee;

	public Money minimumOrder;

	public Money expressFee;

	public GeoJsonPolygon area;

	public List<DeliveryZoneScheduleItem> schedule;

	/** Whether the zone is currently eligible for delivery. */
	public Boolean availableNow;

	public static DeliveryZone fromJson(final Object node) {
		if (node == null) return null;
		final Map<String, Object> o = ModelSupport.obj(node);
		final DeliveryZone m = new DeliveryZone();
		m.id = ModelSupport.str(o.get("id"));
		m.name = ModelSupport.str(o.get("name"));
		m.fee = Money.fromJson(o.get("fee"));
		// minimum_order and express_fee use the same Money type as fee, each read from its own
		// key.
		m.minimumOrder = Money.fromJson(o.get("minimum_order"));
		m.expressFee = Money.fromJson(o.get("express_fee"));
		m.area = GeoJsonPolygon.fromJson(o.get("area"));
		m.schedule = ModelSupport.list(o.get("schedule"), DeliveryZoneScheduleItem::fromJson);
		// available_now is taken as received; nothing here checks the schedule against the clock,
		// so it reflects the value in the JSON.
		m.availableNow = ModelSupport.bool(o.get("available_now"));
		return m;
	}

	@Override
	public Map<String, Object> toJson() {
		final Map<String, Object> o = new LinkedHashMap<>();
		o.put("id", id);
		o.put("name", name);
		o.put("fee", ModelSupport.toJson(fee));
		o.put("minimum_order", ModelSupport.toJson(minimumOrder));
		o.put("express_fee", ModelSupport.toJson(expressFee));
		o.put("area", ModelSupport.toJson(area));
		o.put("schedule", ModelSupport.toJson(schedule));
		o.put("available_now", availableNow);
		return o;
	}
}
