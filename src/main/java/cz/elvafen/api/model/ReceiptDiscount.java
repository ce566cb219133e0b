/*
 * Describes a discount as held on a Receipt: the line it targets by id, its method, type,
 * whole-number value and name, the resulting Money amount and a list of VAT breakdowns. It is read
 * from and written back to a JSON-style map, and fromJson returns null for null input.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Receipt discount. */
@SuppressWarnings("unchecked")
public final class ReceiptDiscount implements JsonModel {
    public String lineId;
    public String method;
    public String type;
    public Long value;
    public String name;
    public Money amount;
    public List<VatBreakdown> vat;

    public static ReceiptDiscount fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> o = ModelSupport.obj(v);
        ReceiptDiscount m = new ReceiptDiscount();
        m.lineId = ModelSupport.str(o.get("line_id"));
        m.method = ModelSupport.str(o.get("method"));
        m.type = ModelSupport.str(o.get("type"));
        m.value = ModelSupport.lng(o.get("value"));
        m.name = ModelSupport.str(o.get("name"));
        m.amount = Money.fromJson(o.get("amount"));
        m.vat = ModelSupport.list(o.get("vat"), VatBreakdown::fromJson);
        return m;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Map<String, Object> toJson() {
        // Every key is kept even when null, matching Receipt. The amount and the vat list are
        // passed to ModelSupport.toJson without a null check, in the same way as Receipt.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("line_id", lineId);
        o.put("method", method);
        o.put("type", type);
        o.put("value", value);
        o.put("name", name);
        o.put("amount", ModelSupport.toJson(amount));
        o.put("vat", ModelSupport.toJson(vat));
        return o;
    }
}
