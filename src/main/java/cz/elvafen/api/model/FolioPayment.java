/*
 * A payment booked to a stay folio, holding an id, a nested Money amount, the payment method, a
 * note and the paid_at string. These are converted between a snake_case JSON map and public
 * fields.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Úhrada zaúčtovaná na účet pobytu. */
public final class FolioPayment implements JsonModel {
    public String id;
    public Money amount;
    /** Způsob úhrady */
    public String method;
    public String note;
    public String paidAt;

    public static FolioPayment fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> v = ModelSupport.obj(value);
        FolioPayment m = new FolioPayment();
        m.id = ModelSupport.str(v.get("id"));
        // amount is delegated to Money.fromJson, while method stays a plain string with no check
        // of its value.
        m.amount = Money.fromJson(v.get("amount"));
        m.method = ModelSupport.str(v.get("method"));
        m.note = ModelSupport.str(v.get("note"));
        m.paidAt = ModelSupport.str(v.get("paid_at"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> source = new LinkedHashMap<>();
        source.put("id", id);
        // amount passes through ModelSupport.toJson. The remaining strings are written as is, with
        // nulls included.
        source.put("amount", ModelSupport.toJson(amount));
        source.put("method", method);
        source.put("note", note);
        source.put("paid_at", paidAt);
        return source;
    }
}
