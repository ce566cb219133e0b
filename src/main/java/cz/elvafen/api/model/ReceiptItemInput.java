/*
 * Models one item of a receipt create request: a product or named entry with a variant, a
 * quantity, an optional unit price, VAT rate, voucher code, add-ons, removed ingredient ids, note,
 * course and an item-level discount. fromJson reads every key, builds ReceiptAddOnInput and
 * ReceiptDiscountInput through their own fromJson, maps the id list with ModelSupport.str, and
 * returns null for null input. toJson always writes quantity and writes every other key only when
 * its field is non-null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Receipt item input. */
@SuppressWarnings("unchecked")
public final class ReceiptItemInput implements JsonModel {
    public String type;
    public String productId;
    public String variant;
    /**
     * quantity is a Double read through ModelSupport.dbl, so a fractional amount such as 0.5 is
     * kept as it is.
     */
    public Double quantity;
    public MoneyInput unitPrice;
    public Boolean atEmployeePrice;
    public String orderedAt;
    public String name;
    public String vatRate;
    public String calculatorKeyId;
    public String voucherCode;
    public List<ReceiptAddOnInput> addOns;
    public List<String> removedIngredientIds;
    public String note;
    public Long course;
    public ReceiptDiscountInput discount;

    public static ReceiptItemInput fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> o = ModelSupport.obj(v);
        ReceiptItemInput m = new ReceiptItemInput();
        m.type = ModelSupport.str(o.get("type"));
        m.productId = ModelSupport.str(o.get("product_id"));
        m.variant = ModelSupport.str(o.get("variant"));
        m.quantity = ModelSupport.dbl(o.get("quantity"));
        m.unitPrice = MoneyInput.fromJson(o.get("unit_price"));
        m.atEmployeePrice = ModelSupport.bool(o.get("at_employee_price"));
        m.orderedAt = ModelSupport.str(o.get("ordered_at"));
        m.name = ModelSupport.str(o.get("name"));
        m.vatRate = ModelSupport.str(o.get("vat_rate"));
        m.calculatorKeyId = ModelSupport.str(o.get("calculator_key_id"));
        m.voucherCode = ModelSupport.str(o.get("voucher_code"));
        m.addOns = ModelSupport.list(o.get("add_ons"), ReceiptAddOnInput::fromJson);
        // Each removed ingredient id goes through ModelSupport.str, the same helper used for
        // single string fields, so the list holds Strings.
        m.removedIngredientIds = ModelSupport.list(o.get("removed_ingredient_ids"), ModelSupport::str);
        m.note = ModelSupport.str(o.get("note"));
        m.course = ModelSupport.lng(o.get("course"));
        m.discount = ReceiptDiscountInput.fromJson(o.get("discount"));
        return m;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        if (type != null) o.put("type", type);
        if (productId != null) o.put("product_id", productId);
        if (variant != null) o.put("variant", variant);
        // quantity is the one key always written, even as null; all the others are dropped when
        // null. An item with only productId and a quantity of 2.0 set therefore produces
        // product_id, then quantity.
        o.put("quantity", quantity);
        if (unitPrice != null) o.put("unit_price", ModelSupport.toJson(unitPrice));
        if (atEmployeePrice != null) o.put("at_employee_price", atEmployeePrice);
        if (orderedAt != null) o.put("ordered_at", orderedAt);
        if (name != null) o.put("name", name);
        if (vatRate != null) o.put("vat_rate", vatRate);
        if (calculatorKeyId != null) o.put("calculator_key_id", calculatorKeyId);
        if (voucherCode != null) o.put("voucher_code", voucherCode);
        if (addOns != null) o.put("add_ons", ModelSupport.toJson(addOns));
        // Unlike add_ons, the removed id list is put as the list itself rather than through
        // ModelSupport.toJson; its elements are plain Strings.
        if (removedIngredientIds != null) o.put("removed_ingredient_ids", removedIngredientIds);
        if (note != null) o.put("note", note);
        if (course != null) o.put("course", course);
        if (discount != null) o.put("discount", ModelSupport.toJson(discount));
        return o;
    }
}
