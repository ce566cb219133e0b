/*
 * Wraps address suggestions under the JSON key data. Unlike AppVersionList, it carries no
 * next_cursor key, so the only key read or written is data.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AddressSuggestionList implements JsonModel {
    public List<AddressSuggestion> data;

    public static AddressSuggestionList fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        AddressSuggestionList v = new AddressSuggestionList();
        // Each element is parsed by AddressSuggestion.fromJson, which returns null for a null
        // element rather than an empty suggestion.
        v.data = ModelSupport.list(o.get("data"), e -> AddressSuggestion.fromJson(e));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("data", ModelSupport.toJson(data));
        return o;
    }
}
