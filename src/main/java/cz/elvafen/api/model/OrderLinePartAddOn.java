/*
 * Converts an add-on attached to a single part of an order line between a JSON-style map and
 * fields. It mirrors OrderLineAddOn field for field, reading product_id, name, quantity,
 * unit_price and vat_rate, and OrderLinePart.fromJson creates these from its add_ons list.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** An add-on attached to a part of an order line. */
public final class OrderLinePartAddOn implements JsonModel {

    public String productId;
    public String name;
    /**
     * A whole-number Long, like OrderLineAddOn.quantity.
     */
    public Long quantity;
    public Money unitPrice;
    public String vatRate;

    public OrderLinePartAddOn() {
    }

    /**
     * Null in gives null out; unit_price is parsed by Money.fromJson and the rest through
     * ModelSupport scalar readers.
     */
    public static OrderLinePartAddOn fromJson(Object _v) {
        if (_v == null) return null;
        Map<String, Object> _m = ModelSupport.obj(_v);
        OrderLinePartAddOn _out = new OrderLinePartAddOn();
        _out.productId = ModelSupport.str(_m.get("product_id"));
        _out.name = ModelSupport.str(_m.get("name"));
        _out.quantity = ModelSupport.lng(_m.get("quantity"));
        _out.unitPrice = Money.fromJson(_m.get("unit_price"));
        _out.vatRate = ModelSupport.str(_m.get("vat_rate"));
        return _out;
    }

    /**
     * Keys are written in read order with null values included, so adding a field means editing
     * both methods.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> _m = new LinkedHashMap<>();
        _m.put("product_id", this.productId);
        _m.put("name", this.name);
        _m.put("quantity", this.quantity);
        _m.put("unit_price", ModelSupport.toJson(this.unitPrice));
        _m.put("vat_rate", this.vatRate);
        return _m;
    }
}
