/*
 * Converts one order line between a JSON-style map and public fields: identity, quantity, several
 * prices, a VAT rate, nested add-ons, options, parts and removed ingredients, plus a note, a total
 * and a gift_of value. fromJson reads snake_case keys and hands each nested object or list element
 * to that model's own fromJson, so one call rebuilds a whole line tree. toJson walks the same
 * fields in the same order, passing nested models through ModelSupport.toJson and scalars as they
 * are. The two methods must list the same fields, or a round trip drops data.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A line of an order. */
public final class OrderLine implements JsonModel {

    public String id;
    public String type;
    public String variant;
    public String productId;
    public String name;
    /**
     * A Double read with ModelSupport.dbl, unlike the Long quantities on add-ons and options.
     */
    public Double quantity;
    public Money baseUnitPrice;
    public Money unitPrice;
    public Money packagingUnitPrice;
    public String vatRate;
    public List<OrderLineAddOn> addOns;
    public List<OrderLineOption> options;
    public List<OrderLinePart> parts;
    public List<RemovableIngredient> removedIngredients;
    public String note;
    public Money total;
    /**
     * Carried as a plain string under gift_of; this class does not check it against any other
     * line's id.
     */
    public String giftOf;

    public OrderLine() {
    }

    /**
     * Null in gives null out; each key is read on its own, so a missing key affects only its own
     * field.
     */
    public static OrderLine fromJson(Object _v) {
        if (_v == null) return null;
        Map<String, Object> _m = ModelSupport.obj(_v);
        OrderLine _out = new OrderLine();
        _out.id = ModelSupport.str(_m.get("id"));
        _out.type = ModelSupport.str(_m.get("type"));
        _out.variant = ModelSupport.str(_m.get("variant"));
        _out.productId = ModelSupport.str(_m.get("product_id"));
        _out.name = ModelSupport.str(_m.get("name"));
        _out.quantity = ModelSupport.dbl(_m.get("quantity"));
        _out.baseUnitPrice = Money.fromJson(_m.get("base_unit_price"));
        _out.unitPrice = Money.fromJson(_m.get("unit_price"));
        _out.packagingUnitPrice = Money.fromJson(_m.get("packaging_unit_price"));
        _out.vatRate = ModelSupport.str(_m.get("vat_rate"));
        _out.addOns = ModelSupport.list(_m.get("add_ons"), OrderLineAddOn::fromJson);
        _out.options = ModelSupport.list(_m.get("options"), OrderLineOption::fromJson);
        _out.parts = ModelSupport.list(_m.get("parts"), OrderLinePart::fromJson);
        _out.removedIngredients = ModelSupport.list(_m.get("removed_ingredients"), RemovableIngredient::fromJson);
        _out.note = ModelSupport.str(_m.get("note"));
        _out.total = Money.fromJson(_m.get("total"));
        _out.giftOf = ModelSupport.str(_m.get("gift_of"));
        return _out;
    }

    /**
     * Every key is written even when its field is null, so the map always holds 17 entries, kept
     * by LinkedHashMap in this insertion order.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> _m = new LinkedHashMap<>();
        _m.put("id", this.id);
        _m.put("type", this.type);
        _m.put("variant", this.variant);
        _m.put("product_id", this.productId);
        _m.put("name", this.name);
        _m.put("quantity", this.quantity);
        _m.put("base_unit_price", ModelSupport.toJson(this.baseUnitPrice));
        _m.put("unit_price", ModelSupport.toJson(this.unitPrice));
        _m.put("packaging_unit_price", ModelSupport.toJson(this.packagingUnitPrice));
        _m.put("vat_rate", this.vatRate);
        _m.put("add_ons", ModelSupport.toJson(this.addOns));
        _m.put("options", ModelSupport.toJson(this.options));
        _m.put("parts", ModelSupport.toJson(this.parts));
        _m.put("removed_ingredients", ModelSupport.toJson(this.removedIngredients));
        _m.put("note", this.note);
        _m.put("total", ModelSupport.toJson(this.total));
        _m.put("gift_of", this.giftOf);
        return _m;
    }
}
