/*
 * Wraps a list of station tickets under the "data" key; fromJson decodes each element with
 * StationTicket.fromJson and toJson converts them back through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** List of station tickets. */
public final class StationTicketList implements JsonModel {
    /**
     * Unlike StaffMemberPage, this wrapper carries no next cursor, only the list itself.
     */
    public List<StationTicket> data;

    public static StationTicketList fromJson(Object v) {
        if (v == null) return null;
        var m = ModelSupport.obj(v);
        var o = new StationTicketList();
        o.data = ModelSupport.list(m.get("data"), StationTicket::fromJson);
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        var m = new LinkedHashMap<String, Object>();
        m.put("data", ModelSupport.toJson(this.data));
        return m;
    }

}
