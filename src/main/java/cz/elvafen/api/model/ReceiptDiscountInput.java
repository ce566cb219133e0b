/*
 * Carries a discount as requested, either for a whole ReceiptCreate or for a single
 * ReceiptItemInput. It holds a type plus an optional value, money amount, method and name,
 * converts them to and from a JSON-style map, and fromJson returns null for null input.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Receipt discount input. */
@SuppressWarnings("unchecked")
public final class ReceiptDiscountInput implements JsonModel {
    public String type;
    public Long value;
    public MoneyInput amount;
    public String method;
    public String name;

    public static ReceiptDiscountInput fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> o = ModelSupport.obj(v);
        ReceiptDiscountInput m = new ReceiptDiscountInput();
        m.type = ModelSupport.str(o.get("type"));
        m.value = ModelSupport.lng(o.get("value"));
        m.amount = MoneyInput.fromJson(o.get("amount"));
        m.method = ModelSupport.str(o.get("method"));
        m.name = ModelSupport.str(o.get("name"));
        return m;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        // Only type is always written; value, amount, method and name are left out when null. For
        // instance, a discount with only type and value set serialises to exactly two keys, type
        // then value.
        o.put("type", type);
        if (value != null) o.put("value", value);
        if (amount != null) o.put("amount", ModelSupport.toJson(amount));
        if (method != null) o.put("method", method);
        if (name != null) o.put("name", name);
        return o;
    }
}
