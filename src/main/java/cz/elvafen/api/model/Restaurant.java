/*
 * Converts a restaurant record between a generic JSON-style map and typed public fields. fromJson
 * reads each snake_case key from the map returned by ModelSupport.obj and converts plain values
 * with the ModelSupport helpers. Nested objects go to Address, GeoPoint and RestaurantOrdering,
 * and RestaurantOrdering in turn hands its own sections to further classes. toJson writes the same
 * keys back out in a fixed order. Both methods work only from the public fields, so callers may
 * edit the fields between parsing and writing.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Restaurant implements JsonModel {
    public String id;
    public String name;
    /** {@code is_test} */
    public Boolean isTest;
    public Address address;
    public cz.elvafen.api.model.GeoPoint location;
    public String phone;
    public String website;
    public String timezone;
    public String currency;
    public cz.elvafen.api.model.RestaurantOrdering ordering;
    /** {@code portion_tracking} */
    public Boolean portionTracking;
    /** {@code external_id} */
    public String externalId;
    /**
     * Each value in the metadata map is converted on its own through ModelSupport.str, applied by
     * ModelSupport.map.
     */
    public java.util.Map<String, String> metadata;

    @SuppressWarnings("unchecked")
    public static Restaurant fromJson(Object value) {
        // A null input gives a null Restaurant, not an empty one, so a parent such as
        // RestaurantPage can pass a missing entry straight through.
        if (value == null) return null;
        java.util.Map<String, Object> obj = ModelSupport.obj(value);
        Restaurant inst = new Restaurant();
        inst.id = ModelSupport.str(obj.get("id"));
        inst.name = ModelSupport.str(obj.get("name"));
        inst.isTest = ModelSupport.bool(obj.get("is_test"));
        inst.address = Address.fromJson(obj.get("address"));
        inst.location = cz.elvafen.api.model.GeoPoint.fromJson(obj.get("location"));
        inst.phone = ModelSupport.str(obj.get("phone"));
        inst.website = ModelSupport.str(obj.get("website"));
        inst.timezone = ModelSupport.str(obj.get("timezone"));
        inst.currency = ModelSupport.str(obj.get("currency"));
        inst.ordering = cz.elvafen.api.model.RestaurantOrdering.fromJson(obj.get("ordering"));
        inst.portionTracking = ModelSupport.bool(obj.get("portion_tracking"));
        inst.externalId = ModelSupport.str(obj.get("external_id"));
        inst.metadata = ModelSupport.map(obj.get("metadata"), it -> ModelSupport.str(it));
        return inst;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> toJson() {
        // LinkedHashMap keeps insertion order, so keys come out in the order of the puts below.
        // Every key is written, even when its field is null.
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("id", id);
        obj.put("name", name);
        obj.put("is_test", isTest);
        obj.put("address", ModelSupport.toJson(address));
        obj.put("location", ModelSupport.toJson(location));
        obj.put("phone", phone);
        obj.put("website", website);
        obj.put("timezone", timezone);
        obj.put("currency", currency);
        obj.put("ordering", ModelSupport.toJson(ordering));
        obj.put("portion_tracking", portionTracking);
        obj.put("external_id", externalId);
        // metadata goes in as the same Map reference the field holds; it is not passed through
        // ModelSupport.toJson like the nested models.
        obj.put("metadata", metadata);
        return obj;
    }
}
