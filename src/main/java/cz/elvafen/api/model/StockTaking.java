/*
 * Holds one stock-taking record as read from and written back to a JSON-style map. fromJson copies
 * each snake_case key into a public field and hands nested values to EmployeeRef, StockTakingLine
 * and Money. toJson reverses the mapping over the same nine keys, so a record round-trips with its
 * key names unchanged.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StockTaking implements JsonModel {
    public String id;
    public String number;
    public String area;
    public String createdAt;
    public EmployeeRef employee;
    public String note;
    public Boolean stockUpdated;
    public List<StockTakingLine> items;
    public Money differenceValue;

    /**
     * A null input gives null rather than an empty record, so callers must null-check. A key
     * missing from the map leaves its field with whatever the matching ModelSupport converter or
     * nested fromJson returns for a missing value.
     */
    public static StockTaking fromJson(final Object raw) {
        if (raw == null) return null;
        final Map<String, Object> m = ModelSupport.obj(raw);
        final StockTaking r = new StockTaking();
        r.id = ModelSupport.str(m.get("id"));
        r.number = ModelSupport.str(m.get("number"));
        r.area = ModelSupport.str(m.get("area"));
        r.createdAt = ModelSupport.str(m.get("created_at"));
        r.employee = EmployeeRef.fromJson(m.get("employee"));
        r.note = ModelSupport.str(m.get("note"));
        r.stockUpdated = ModelSupport.bool(m.get("stock_updated"));
        r.items = ModelSupport.list(m.get("items"), StockTakingLine::fromJson);
        r.differenceValue = Money.fromJson(m.get("difference_value"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        // LinkedHashMap keeps insertion order, so id comes first and difference_value last. Every
        // key is written even when its field is null.
        final Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", this.id);
        m.put("number", this.number);
        m.put("area", this.area);
        m.put("created_at", this.createdAt);
        m.put("employee", ModelSupport.toJson(this.employee));
        m.put("note", this.note);
        m.put("stock_updated", this.stockUpdated);
        m.put("items", ModelSupport.toJson(this.items));
        m.put("difference_value", ModelSupport.toJson(this.differenceValue));
        return m;
    }
}
