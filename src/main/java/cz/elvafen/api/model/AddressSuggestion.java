/*
 * Represents one address suggestion: a display label, the suggested address, its geographic point
 * and a zone. Each nested object is parsed by its own fromJson and serialised back through
 * ModelSupport.toJson. All four keys are always written.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AddressSuggestion implements JsonModel {
    public String label;
    public SuggestedAddress address;
    public GeoPoint location;
    public AddressSuggestionZone zone;

    public static AddressSuggestion fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        AddressSuggestion v = new AddressSuggestion();
        v.label = ModelSupport.str(o.get("label"));
        // The three nested values come from the SuggestedAddress, GeoPoint and
        // AddressSuggestionZone parsers. The zone parser returns null when the zone key is null or
        // missing.
        v.address = SuggestedAddress.fromJson(o.get("address"));
        v.location = GeoPoint.fromJson(o.get("location"));
        v.zone = AddressSuggestionZone.fromJson(o.get("zone"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("label", label);
        o.put("address", ModelSupport.toJson(address));
        o.put("location", ModelSupport.toJson(location));
        o.put("zone", ModelSupport.toJson(zone));
        return o;
    }
}
