/*
 * Typed form of a sales report: a date range, a grouping and a segment as plain strings, one
 * ProductSalesTotals and a list of ProductSalesRow. fromJson hands the totals and each row to
 * their own fromJson, and toJson writes everything back under the same keys.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProductSales implements JsonModel {
    public String dateFrom;
    public String dateTo;
    public String groupBy;
    public String segment;
    public ProductSalesTotals totals;
    public List<ProductSalesRow> rows;

    @SuppressWarnings("unchecked")
    public static ProductSales fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        ProductSales m = new ProductSales();
        // The date bounds stay Strings; no date parsing or ordering check happens here.
        m.dateFrom = ModelSupport.str(o.get("date_from"));
        m.dateTo = ModelSupport.str(o.get("date_to"));
        m.groupBy = ModelSupport.str(o.get("group_by"));
        m.segment = ModelSupport.str(o.get("segment"));
        // totals and rows are parsed independently, so the totals are never recomputed from the
        // rows.
        m.totals = ProductSalesTotals.fromJson(o.get("totals"));
        m.rows = ModelSupport.list(o.get("rows"), v -> ProductSalesRow.fromJson(v));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("date_from", dateFrom);
        o.put("date_to", dateTo);
        o.put("group_by", groupBy);
        o.put("segment", segment);
        o.put("totals", ModelSupport.toJson(totals));
        o.put("rows", ModelSupport.toJson(rows));
        return o;
    }
}
