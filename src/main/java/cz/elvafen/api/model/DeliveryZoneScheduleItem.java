/*
 * Reads and writes one delivery zone schedule window: a list of weekday numbers, plus from and to
 * times kept as strings.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DeliveryZoneScheduleItem implements JsonModel {
	/** Weekdays where the schedule applies. */
	public List<Long> days;

	/** Start time of the schedule window. */
	public String from;

	/** End time of the schedule window. */
	public String to;

	public static DeliveryZoneScheduleItem fromJson(final Object node) {
		if (node == null) return null;
		final Map<String, Object> o = ModelSupport.obj(node);
		final DeliveryZoneScheduleItem m = new DeliveryZoneScheduleItem();
		// Each element of days is converted with ModelSupport.lng, and toJson writes the list back
		// unchanged, so the day numbers round-trip as Long values.
		m.days = ModelSupport.list(o.get("days"), ModelSupport::lng);
		m.from = ModelSupport.str(o.get("from"));
		m.to = ModelSupport.str(o.get("to"));
		return m;
	}

	@Override
	public Map<String, Object> toJson() {
		final Map<String, Object> o = new LinkedHashMap<>();
		o.put("days", days);
		o.put("from", from);
		o.put("to", to);
		return o;
	}
}
