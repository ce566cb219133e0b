/*
 * Converts one selected option on an order line between a JSON-style map and fields. Besides
 * option and group identity, it carries three quantities (quantity, included, charged) and three
 * money values (list unit price, unit price, total), plus a VAT rate and a reason string.
 * OrderLine.fromJson builds these from its options list, and toJson writes every key back in read
 * order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** An option selected on an order line. */
public final class OrderLineOption implements JsonModel {

    public String optionId;
    public String groupId;
    public String groupName;
    public String productId;
    public String name;
    public Long quantity;
    /**
     * includedQuantity and chargedQuantity are stored as received; nothing here relates them to
     * quantity, so no sum between them can be assumed.
     */
    public Long includedQuantity;
    public Long chargedQuantity;
    /**
     * listUnitPrice and unitPrice are separate Money objects from separate keys; this class does
     * not derive one from the other or compute total.
     */
    public Money listUnitPrice;
    public Money unitPrice;
    public Money total;
    public String vatRate;
    /**
     * A free string passed through unchanged in both directions.
     */
    public String reason;

    public OrderLineOption() {
    }

    /**
     * Null input returns null; ids and names are read as strings, quantities as Long and the three
     * prices through Money.fromJson.
     */
    public static OrderLineOption fromJson(Object _v) {
        if (_v == null) return null;
        Map<String, Object> _m = ModelSupport.obj(_v);
        OrderLineOption _out = new OrderLineOption();
        _out.optionId = ModelSupport.str(_m.get("option_id"));
        _out.groupId = ModelSupport.str(_m.get("group_id"));
        _out.groupName = ModelSupport.str(_m.get("group_name"));
        _out.productId = ModelSupport.str(_m.get("product_id"));
        _out.name = ModelSupport.str(_m.get("name"));
        _out.quantity = ModelSupport.lng(_m.get("quantity"));
        _out.includedQuantity = ModelSupport.lng(_m.get("included_quantity"));
        _out.chargedQuantity = ModelSupport.lng(_m.get("charged_quantity"));
        _out.listUnitPrice = Money.fromJson(_m.get("list_unit_price"));
        _out.unitPrice = Money.fromJson(_m.get("unit_price"));
        _out.total = Money.fromJson(_m.get("total"));
        _out.vatRate = ModelSupport.str(_m.get("vat_rate"));
        _out.reason = ModelSupport.str(_m.get("reason"));
        return _out;
    }

    /**
     * Thirteen keys are always written, null ones included, in the same order fromJson reads them.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> _m = new LinkedHashMap<>();
        _m.put("option_id", this.optionId);
        _m.put("group_id", this.groupId);
        _m.put("group_name", this.groupName);
        _m.put("product_id", this.productId);
        _m.put("name", this.name);
        _m.put("quantity", this.quantity);
        _m.put("included_quantity", this.includedQuantity);
        _m.put("charged_quantity", this.chargedQuantity);
        _m.put("list_unit_price", ModelSupport.toJson(this.listUnitPrice));
        _m.put("unit_price", ModelSupport.toJson(this.unitPrice));
        _m.put("total", ModelSupport.toJson(this.total));
        _m.put("vat_rate", this.vatRate);
        _m.put("reason", this.reason);
        return _m;
    }
}
