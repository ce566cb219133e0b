/*
 * Holds one row of the per-room-type breakdown and converts it to and from the JSON map form.
 * Identifiers are strings, counts are Long and occupancy is Double. adr and revenue are nested
 * Money objects, parsed by Money.fromJson and written back through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Rozpad po typech pokojů. */
public final class LodgingStatsRoomType implements JsonModel {
    public String id;
    public String name;
    public Long rooms;
    public Long nights;
    public Double occupancy;
    public Money adr;
    public Money revenue;

    public static LodgingStatsRoomType fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingStatsRoomType m = new LodgingStatsRoomType();
        m.id = ModelSupport.str(o.get("id"));
        m.name = ModelSupport.str(o.get("name"));
        m.rooms = ModelSupport.lng(o.get("rooms"));
        m.nights = ModelSupport.lng(o.get("nights"));
        m.occupancy = ModelSupport.dbl(o.get("occupancy"));
        m.adr = Money.fromJson(o.get("adr"));
        m.revenue = Money.fromJson(o.get("revenue"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        // Keys come out in a fixed order, id first and revenue last. All seven keys are present
        // even when their fields are null.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("name", name);
        o.put("rooms", rooms);
        o.put("nights", nights);
        o.put("occupancy", occupancy);
        o.put("adr", ModelSupport.toJson(adr));
        o.put("revenue", ModelSupport.toJson(revenue));
        return o;
    }
}
