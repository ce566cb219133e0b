/*
 * Maps the document header of a receipt: a title, a number and a tax-document value. All three are
 * carried as strings, so none of them is parsed or validated here.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KitchenTicketReceiptDocument implements JsonModel {
    public String title;
    public String number;
    /**
     * Kept as a string like the other two fields, so any meaning of its value is left to callers.
     */
    public String taxDocument;

    public static KitchenTicketReceiptDocument fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> m = ModelSupport.obj(v);
        KitchenTicketReceiptDocument out = new KitchenTicketReceiptDocument();
        out.title = ModelSupport.str(m.get("title"));
        out.number = ModelSupport.str(m.get("number"));
        out.taxDocument = ModelSupport.str(m.get("tax_document"));
        return out;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("number", number);
        // All three keys are always written, null values included.
        m.put("tax_document", taxDocument);
        return m;
    }
}
