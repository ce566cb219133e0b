/*
 * Converts an add-on on an order line between a JSON-style map and fields: product reference,
 * name, quantity, a Money unit price and a VAT rate string. OrderLine.fromJson builds these from
 * its add_ons list, and OrderLine.toJson writes them back through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** An add-on attached to an order line. */
public final class OrderLineAddOn implements JsonModel {

    public String productId;
    public String name;
    /**
     * A Long, whereas OrderLine.quantity is a Double, so at this level the quantity holds whole
     * numbers only.
     */
    public Long quantity;
    public Money unitPrice;
    public String vatRate;

    public OrderLineAddOn() {
    }

    public static OrderLineAddOn fromJson(Object _v) {
        if (_v == null) return null;
        Map<String, Object> _m = ModelSupport.obj(_v);
        OrderLineAddOn _out = new OrderLineAddOn();
        _out.productId = ModelSupport.str(_m.get("product_id"));
        _out.name = ModelSupport.str(_m.get("name"));
        _out.quantity = ModelSupport.lng(_m.get("quantity"));
        _out.unitPrice = Money.fromJson(_m.get("unit_price"));
        _out.vatRate = ModelSupport.str(_m.get("vat_rate"));
        return _out;
    }

    /**
     * All five keys are written even when null, in the same order fromJson reads them.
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
