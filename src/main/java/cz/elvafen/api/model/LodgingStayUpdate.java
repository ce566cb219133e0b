/*
 * Builds a partial update of a stay in which every field left null is dropped from the output.
 * fromJson reads the nested guest and price through their own fromJson methods and tags through
 * ModelSupport.list, while toJson emits only the fields a caller has set, passing nested objects
 * to ModelSupport.toJson. A caller can therefore change one field, such as adults, without sending
 * the rest.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Partial stay update; null fields are omitted. */
public final class LodgingStayUpdate implements JsonModel {

    /**
     * Nested partial guest patch; its own toJson also skips null fields, so guest fields left
     * unset are omitted as well.
     */
    public LodgingStayUpdateGuest guest;

    /**
     * Boxed Long: null leaves the key out, while 0 is written as 0.
     */
    public Long adults;

    public Long children;

    public String company;

    /** Guest-facing note. */
    public String noteGuest;

    /** Internal-only note. */
    public String noteInternal;

    public List<String> tags;

    public MoneyInput priceTotal;

    public String packageId;

    public static LodgingStayUpdate fromJson(final Object value) {
        if (value == null) {
            return null;
        }
        final var o = ModelSupport.obj(value);
        final var r = new LodgingStayUpdate();
        r.guest = LodgingStayUpdateGuest.fromJson(o.get("guest"));
        r.adults = ModelSupport.lng(o.get("adults"));
        r.children = ModelSupport.lng(o.get("children"));
        r.company = ModelSupport.str(o.get("company"));
        r.noteGuest = ModelSupport.str(o.get("note_guest"));
        r.noteInternal = ModelSupport.str(o.get("note_internal"));
        // Each tag element is converted on its own with ModelSupport.str.
        r.tags = ModelSupport.list(o.get("tags"), x -> ModelSupport.str(x));
        r.priceTotal = MoneyInput.fromJson(o.get("price_total"));
        r.packageId = ModelSupport.str(o.get("package_id"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        // Example: only adults set to 2 yields a map with the single entry adults=2 and every
        // other key absent.
        if (this.guest != null) {
            o.put("guest", ModelSupport.toJson(this.guest));
        }
        if (this.adults != null) {
            o.put("adults", this.adults);
        }
        if (this.children != null) {
            o.put("children", this.children);
        }
        if (this.company != null) {
            o.put("company", this.company);
        }
        if (this.noteGuest != null) {
            o.put("note_guest", this.noteGuest);
        }
        if (this.noteInternal != null) {
            o.put("note_internal", this.noteInternal);
        }
        // An empty tags list is not null, so it is still written as an empty list; only a null
        // list is omitted.
        if (this.tags != null) {
            o.put("tags", this.tags);
        }
        if (this.priceTotal != null) {
            o.put("price_total", ModelSupport.toJson(this.priceTotal));
        }
        if (this.packageId != null) {
            o.put("package_id", this.packageId);
        }
        return o;
    }
}
