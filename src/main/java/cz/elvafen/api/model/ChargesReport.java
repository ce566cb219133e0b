/*
 * Wraps a charges report for a date range as a list of rows and converts between a JSON object map
 * and fields. Each row is parsed by ChargesReportRow.fromJson, and toJson writes the rows back
 * through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChargesReport implements JsonModel {
    /**
     * dateFrom and dateTo are kept as the payload's strings, and no order between them is checked
     * here.
     */
    public String dateFrom;
    public String dateTo;
    public List<ChargesReportRow> rows;

    public static ChargesReport fromJson(Object value) {
        if (value == null) {
            return null;
        }
        Map<String, Object> o = ModelSupport.obj(value);
        ChargesReport model = new ChargesReport();
        model.dateFrom = ModelSupport.str(o.get("date_from"));
        model.dateTo = ModelSupport.str(o.get("date_to"));
        model.rows = ModelSupport.list(o.get("rows"), v -> ChargesReportRow.fromJson(v));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("date_from", dateFrom);
        m.put("date_to", dateTo);
        m.put("rows", ModelSupport.toJson(rows));
        return m;
    }
}
