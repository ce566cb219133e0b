/*
 * Converts one part of an order line, identified by a position number and a fraction string,
 * between a JSON-style map and fields. Each part has its own product, name, unit price and VAT
 * rate, plus nested add-on and removed-ingredient lists. These lists are parsed element by element
 * through OrderLinePartAddOn.fromJson and RemovableIngredient.fromJson and written back through
 * ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A part of an order line. */
public final class OrderLinePart implements JsonModel {

    public Long position;
    /**
     * Kept as a string, not a number; the model does no arithmetic on it.
     */
    public String fraction;
    public String productId;
    public String name;
    public Money unitPrice;
    public String vatRate;
    /**
     * Typed OrderLinePartAddOn rather than OrderLineAddOn, so part add-ons and line add-ons are
     * separate types even though their fields match.
     */
    public List<OrderLinePartAddOn> addOns;
    public List<RemovableIngredient> removedIngredients;

    public OrderLinePart() {
    }

    public static OrderLinePart fromJson(Object _v) {
        if (_v == null) return null;
        Map<String, Object> _m = ModelSupport.obj(_v);
        OrderLinePart _out = new OrderLinePart();
        _out.position = ModelSupport.lng(_m.get("position"));
        _out.fraction = ModelSupport.str(_m.get("fraction"));
        _out.productId = ModelSupport.str(_m.get("product_id"));
        _out.name = ModelSupport.str(_m.get("name"));
        _out.unitPrice = Money.fromJson(_m.get("unit_price"));
        _out.vatRate = ModelSupport.str(_m.get("vat_rate"));
        _out.addOns = ModelSupport.list(_m.get("add_ons"), OrderLinePartAddOn::fromJson);
        _out.removedIngredients = ModelSupport.list(_m.get("removed_ingredients"), RemovableIngredient::fromJson);
        return _out;
    }

    /**
     * Eight keys are always present, in read order, with the nested lists converted through
     * ModelSupport.toJson.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> _m = new LinkedHashMap<>();
        _m.put("position", this.position);
        _m.put("fraction", this.fraction);
        _m.put("product_id", this.productId);
        _m.put("name", this.name);
        _m.put("unit_price", ModelSupport.toJson(this.unitPrice));
        _m.put("vat_rate", this.vatRate);
        _m.put("add_ons", ModelSupport.toJson(this.addOns));
        _m.put("removed_ingredients", ModelSupport.toJson(this.removedIngredients));
        return _m;
    }
}
