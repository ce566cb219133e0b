/*
 * Identifies a chosen option by id, with a quantity that may be unset, and converts it to and from
 * a JSON object map.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Selected option choice. */
public final class OptionInput implements JsonModel {
    public String optionId;
    public Long quantity;

    public static OptionInput fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        OptionInput x = new OptionInput();
        x.optionId = ModelSupport.str(m.get("option_id"));
        x.quantity = ModelSupport.lng(m.get("quantity"));
        return x;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("option_id", optionId);
        // Unlike option_id, which is always written, quantity is left out when null, so a choice
        // built without a quantity carries no quantity key at all rather than an explicit null.
        if (quantity != null) o.put("quantity", quantity);
        return o;
    }
}
