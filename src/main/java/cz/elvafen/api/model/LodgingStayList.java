/*
 * Wraps a list of stays under a single data key, handing each element to LodgingStay.fromJson when
 * reading and the whole list to ModelSupport.toJson when writing.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** List of stays. */
public final class LodgingStayList implements JsonModel {

    public List<LodgingStay> data;

    public static LodgingStayList fromJson(final Object value) {
        if (value == null) {
            return null;
        }
        final var o = ModelSupport.obj(value);
        final var r = new LodgingStayList();
        // Each element of data is converted by LodgingStay.fromJson; how a missing or non-list
        // value is treated rests on ModelSupport.list.
        r.data = ModelSupport.list(o.get("data"), x -> LodgingStay.fromJson(x));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        o.put("data", ModelSupport.toJson(this.data));
        return o;
    }
}
