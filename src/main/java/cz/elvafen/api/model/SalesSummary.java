/*
 * Represents a sales summary: the period bounds, grouping and segment strings, one totals object
 * and a list of rows. fromJson builds the nested totals and each row through their own fromJson
 * methods. toJson reverses this through ModelSupport.toJson, so the whole tree converts in one
 * call.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SalesSummary implements JsonModel {
    public String dateFrom;
    public String dateTo;
    public String groupBy;
    public String segment;
    public SalesSummaryTotals totals;
    public List<SalesSummaryRow> rows;

    /**
     * Dates, group_by and segment are kept as raw strings with no parsing or range check. Nothing
     * here ties date_from to come before date_to.
     */
    public static SalesSummary fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        SalesSummary obj = new SalesSummary();
        obj.dateFrom = ModelSupport.str(m.get("date_from"));
        obj.dateTo = ModelSupport.str(m.get("date_to"));
        obj.groupBy = ModelSupport.str(m.get("group_by"));
        obj.segment = ModelSupport.str(m.get("segment"));
        obj.totals = SalesSummaryTotals.fromJson(m.get("totals"));
        // Every row element is decoded with SalesSummaryRow.fromJson, so a row's shape is defined
        // only in that class.
        obj.rows = ModelSupport.list(m.get("rows"), item -> SalesSummaryRow.fromJson(item));
        return obj;
    }

    @Override
    public Map<String, Object> toJson() {
        // Keys come out in insertion order, from date_from to rows. Null fields still produce
        // their keys.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("date_from", this.dateFrom);
        m.put("date_to", this.dateTo);
        m.put("group_by", this.groupBy);
        m.put("segment", this.segment);
        m.put("totals", ModelSupport.toJson(this.totals));
        m.put("rows", ModelSupport.toJson(this.rows));
        return m;
    }
}
