/*
 * Carries the recorded GPS track of one delivery route: the courier, a summary of metrics, the raw
 * breadcrumb points and the driving events. fromJson builds each nested part through its own
 * type's factory and ModelSupport.list. toJson writes every key back in the same order, passing
 * nested values through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Recorded GPS breadcrumbs and derived metrics for one delivery route. */
public final class DeliveryRouteTrack implements JsonModel {
	/** Delivery route ID. */
	public String routeId;

	public EmployeeRef courier;

	public DeliveryRouteTrackSummary summary;

	/** Whether the raw track points have expired. */
	public Boolean pointsExpired;

	/** Breadcrumbs for map display. */
	public List<TrackPoint> points;

	/** Driving events recorded for the route. */
	public List<DrivingEvent> drivingEvents;

	public static DeliveryRouteTrack fromJson(final Object node) {
		if (node == null) return null;
		final Map<String, Object> o = ModelSupport.obj(node);
		final DeliveryRouteTrack m = new DeliveryRouteTrack();
		m.routeId = ModelSupport.str(o.get("route_id"));
		m.courier = EmployeeRef.fromJson(o.get("courier"));
		m.summary = DeliveryRouteTrackSummary.fromJson(o.get("summary"));
		// Held as a boxed Boolean beside the points list, so a reader can test it before relying
		// on the breadcrumbs.
		m.pointsExpired = ModelSupport.bool(o.get("points_expired"));
		m.points = ModelSupport.list(o.get("points"), TrackPoint::fromJson);
		// Driving events are parsed element by element with DrivingEvent.fromJson, in the same way
		// as the points above.
		m.drivingEvents = ModelSupport.list(o.get("driving_events"), DrivingEvent::fromJson);
		return m;
	}

	@Override
	public Map<String, Object> toJson() {
		final Map<String, Object> o = new LinkedHashMap<>();
		o.put("route_id", routeId);
		o.put("courier", ModelSupport.toJson(courier));
		o.put("summary", ModelSupport.toJson(summary));
		o.put("points_expired", pointsExpired);
		o.put("points", ModelSupport.toJson(points));
		o.put("driving_events", ModelSupport.toJson(drivingEvents));
		return o;
	}
}
