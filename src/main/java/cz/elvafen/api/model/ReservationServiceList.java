/*
 * Envelope for the services list. In fromJson, data holds ReservationService objects decoded one
 * by one; toJson serializes them back as a list through ModelSupport.toJson under the same key.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Obálka seznamu služeb. */
public final class ReservationServiceList implements JsonModel {

    /**
     * Sole field; the envelope carries no count or other metadata.
     */
    public List<ReservationService> data;

    /** Sestaví seznam služeb z odpovědi serveru. */
    public static ReservationServiceList fromJson(Object dev) {
        if (dev == null) { return null; }
        Map<String, Object> o = ModelSupport.obj(dev);
        ReservationServiceList m = new ReservationServiceList();
        m.data = ModelSupport.list(o.get("data"), v -> ReservationService.fromJson(v));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("data", ModelSupport.toJson(data));
        return o;
    }

}
