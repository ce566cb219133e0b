/*
 * Describes a zone attached to an address suggestion: its id and name, plus three money amounts
 * under fee, minimum_order and express_fee. Amounts are parsed by Money.fromJson and written back
 * through ModelSupport.toJson. All five keys are always written.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AddressSuggestionZone implements JsonModel {
    public String id;
    public String name;
    public Money fee;
    public Money minimumOrder;
    public Money expressFee;

    public static AddressSuggestionZone fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        AddressSuggestionZone v = new AddressSuggestionZone();
        v.id = ModelSupport.str(o.get("id"));
        v.name = ModelSupport.str(o.get("name"));
        // Each amount is a separate Money value read from its own key. minimum_order and
        // express_fee map to the camelCase fields minimumOrder and expressFee.
        v.fee = Money.fromJson(o.get("fee"));
        v.minimumOrder = Money.fromJson(o.get("minimum_order"));
        v.expressFee = Money.fromJson(o.get("express_fee"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("name", name);
        o.put("fee", ModelSupport.toJson(fee));
        o.put("minimum_order", ModelSupport.toJson(minimumOrder));
        o.put("express_fee", ModelSupport.toJson(expressFee));
        return o;
    }
}
