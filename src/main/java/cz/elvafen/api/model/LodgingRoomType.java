/*
 * Converts one room type between a JSON object map and fields: bed counts, two Money prices, a
 * minimum night count, an online flag and a sort value. Price keys go through Money.fromJson when
 * reading and ModelSupport.toJson when writing, because Money is a nested model. All other values
 * are copied straight through under the same key names.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LodgingRoomType implements JsonModel {

    public String id;

    public String name;

    public String description;

    public Long beds;

    public Long extraBeds;

    /**
     * Both price fields use the Money type and are read from "price_night" and "price_extra_bed".
     */
    public Money priceNight;

    public Money priceExtraBed;

    public Long minNights;

    public Boolean online;

    public Long sort;

    public static LodgingRoomType fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingRoomType m = new LodgingRoomType();
        m.id = ModelSupport.str(o.get("id"));
        m.name = ModelSupport.str(o.get("name"));
        m.description = ModelSupport.str(o.get("description"));
        m.beds = ModelSupport.lng(o.get("beds"));
        m.extraBeds = ModelSupport.lng(o.get("extra_beds"));
        m.priceNight = Money.fromJson(o.get("price_night"));
        m.priceExtraBed = Money.fromJson(o.get("price_extra_bed"));
        // min_nights is read with ModelSupport.lng, like beds and extra_beds, so all the counts
        // are Long.
        m.minNights = ModelSupport.lng(o.get("min_nights"));
        m.online = ModelSupport.bool(o.get("online"));
        m.sort = ModelSupport.lng(o.get("sort"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("name", name);
        o.put("description", description);
        o.put("beds", beds);
        o.put("extra_beds", extraBeds);
        o.put("price_night", ModelSupport.toJson(priceNight));
        o.put("price_extra_bed", ModelSupport.toJson(priceExtraBed));
        o.put("min_nights", minNights);
        o.put("online", online);
        o.put("sort", sort);
        return o;
    }
}
