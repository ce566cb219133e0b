/*
 * Assembles delivery details for a matched zone and address from a JSON object. Each nested key is
 * handed to the fromJson of its own type, and each field is serialized back through
 * ModelSupport.toJson. Keys are snake_case on both sides, so minimumOrder maps to minimum_order
 * and expressFee to express_fee.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Delivery details for a matched zone and address. */
public final class DeliveryInfo implements JsonModel {
	/** Delivery zone selected for the location. */
	public DeliveryInfoZone zone;

	/** Normalized delivery address. */
	public Address address;

	/** Geocoded delivery point when available. */
	public GeoPoint location;

	/** Regular delivery fee. */
	public Money fee;

	/** Minimum order value for this delivery. */
	public Money minimumOrder;

	/** Fee for express delivery. */
	public Money expressFee;

	public static DeliveryInfo fromJson(final Object node) {
		if (node == null) return null;
		final Map<String, Object> o = ModelSupport.obj(node);
		final DeliveryInfo m = new DeliveryInfo();
		m.zone = DeliveryInfoZone.fromJson(o.get("zone"));
		m.address = Address.fromJson(o.get("address"));
		m.location = GeoPoint.fromJson(o.get("location"));
		m.fee = Money.fromJson(o.get("fee"));
		m.minimumOrder = Money.fromJson(o.get("minimum_order"));
		m.expressFee = Money.fromJson(o.get("express_fee"));
		return m;
	}

	@Override
	public Map<String, Object> toJson() {
		// Every key is put into the map whether or not its field is set, so the output always has
		// all six keys in the same order fromJson reads them.
		final Map<String, Object> o = new LinkedHashMap<>();
		o.put("zone", ModelSupport.toJson(zone));
		o.put("address", ModelSupport.toJson(address));
		o.put("location", ModelSupport.toJson(location));
		o.put("fee", ModelSupport.toJson(fee));
		o.put("minimum_order", ModelSupport.toJson(minimumOrder));
		o.put("express_fee", ModelSupport.toJson(expressFee));
		return o;
	}
}
