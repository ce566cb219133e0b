/*
 * Request body for adding a service to a stay: a service id plus optional quantity, persons,
 * service period and note. toJson always writes service_id and adds each optional field only when
 * it is non-null, while fromJson reads all six keys whether or not they are present.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** A service to add to a stay. */
public final class StayServiceInput implements JsonModel {
    /** Service id. */
    public String serviceId;
    /** Quantity. */
    public Long quantity;
    /** Number of persons. */
    public Long persons;
    /** Optional service-period start. */
    public String dateFrom;
    /** Optional service-period end. */
    public String dateTo;
    /** Optional operator note. */
    public String note;

    public static StayServiceInput fromJson(Object v) {
        if (v == null) return null;
        var m = ModelSupport.obj(v);
        var o = new StayServiceInput();
        o.serviceId = ModelSupport.str(m.get("service_id"));
        o.quantity = ModelSupport.lng(m.get("quantity"));
        o.persons = ModelSupport.lng(m.get("persons"));
        o.dateFrom = ModelSupport.str(m.get("date_from"));
        o.dateTo = ModelSupport.str(m.get("date_to"));
        o.note = ModelSupport.str(m.get("note"));
        return o;
    }

    @Override
    public Map<String, Object> toJson() {
        var m = new LinkedHashMap<String, Object>();
        m.put("service_id", this.serviceId);
        // Each optional field is checked on its own; for example quantity 2 with persons, dates
        // and note unset yields only "service_id" and "quantity": 2.
        if (this.quantity != null) {
            m.put("quantity", this.quantity);
        }
        if (this.persons != null) {
            m.put("persons", this.persons);
        }
        // date_from and date_to are independent: either can be sent without the other, and nothing
        // here checks their order.
        if (this.dateFrom != null) {
            m.put("date_from", this.dateFrom);
        }
        if (this.dateTo != null) {
            m.put("date_to", this.dateTo);
        }
        if (this.note != null) {
            m.put("note", this.note);
        }
        return m;
    }

}
