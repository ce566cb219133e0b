/*
 * Holds the derived metrics of a route track: start and end timestamps, distance, moving and total
 * time, speeds, a point count and counts of harsh driving events. Each field maps to one
 * snake_case key. The counts, distance and durations are read as Long and the two speeds as
 * Double, so a caller must check each for null before unboxing.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DeliveryRouteTrackSummary implements JsonModel {
	public String startedAt;

	public String endedAt;

	public Long distanceM;

	public Long movingS;

	public Long durationS;

	public Double maxSpeedMps;

	public Double avgMovingSpeedMps;

	/**
	 * A count of track points held as a number, not the breadcrumb list that DeliveryRouteTrack
	 * carries under the same key name.
	 */
	public Long points;

	/** Harsh braking events detected for this route. */
	public Long harshBraking;

	/** Harsh acceleration events detected for this route. */
	public Long harshAcceleration;

	/** Sharp turn events detected for this route. */
	public Long sharpTurn;

	public static DeliveryRouteTrackSummary fromJson(final Object node) {
		if (node == null) return null;
		final Map<String, Object> o = ModelSupport.obj(node);
		final DeliveryRouteTrackSummary m = new DeliveryRouteTrackSummary();
		m.startedAt = ModelSupport.str(o.get("started_at"));
		m.endedAt = ModelSupport.str(o.get("ended_at"));
		m.distanceM = ModelSupport.lng(o.get("distance_m"));
		m.movingS = ModelSupport.lng(o.get("moving_s"));
		m.durationS = ModelSupport.lng(o.get("duration_s"));
		m.maxSpeedMps = ModelSupport.dbl(o.get("max_speed_mps"));
		m.avgMovingSpeedMps = ModelSupport.dbl(o.get("avg_moving_speed_mps"));
		m.points = ModelSupport.lng(o.get("points"));
		m.harshBraking = ModelSupport.lng(o.get("harsh_braking"));
		m.harshAcceleration = ModelSupport.lng(o.get("harsh_acceleration"));
		m.sharpTurn = ModelSupport.lng(o.get("sharp_turn"));
		return m;
	}

	@Override
	public Map<String, Object> toJson() {
		// All eleven keys are written in the same order fromJson reads them, including those whose
		// fields are null.
		final Map<String, Object> o = new LinkedHashMap<>();
		o.put("started_at", startedAt);
		o.put("ended_at", endedAt);
		o.put("distance_m", distanceM);
		o.put("moving_s", movingS);
		o.put("duration_s", durationS);
		o.put("max_speed_mps", maxSpeedMps);
		o.put("avg_moving_speed_mps", avgMovingSpeedMps);
		o.put("points", points);
		o.put("harsh_braking", harshBraking);
		o.put("harsh_acceleration", harshAcceleration);
		o.put("sharp_turn", sharpTurn);
		return o;
	}
}
