/*
 * Holds a full sale record: header strings, an employee reference, line items, Money amounts,
 * lists of discounts, VAT breakdowns and voucher payments, payment details, a SaleEet section, and
 * cancellation links. fromJson reads each key on its own. Money keys go through Money.fromJson,
 * lists go through ModelSupport.list with the element class's fromJson, and plain values go
 * through str or bool. toJson writes the same 26 keys back in the same order. No amount is derived
 * from another; every total is taken exactly as the map gives it.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Sale implements JsonModel {
    public String id;
    /**
     * number is kept as a string, so whatever formatting it carries is preserved and no numeric
     * parsing takes place.
     */
    public String number;
    public String kind;
    public String source;
    public String platform;
    /** {@code table_name} */
    public String tableName;
    /** {@code created_at} */
    public String createdAt;
    /** {@code closed_at} */
    public String closedAt;
    /**
     * employee is parsed by EmployeeRef.fromJson and written back through ModelSupport.toJson.
     */
    public cz.elvafen.api.model.EmployeeRef employee;
    public java.util.List<cz.elvafen.api.model.SaleLine> lines;
    /** {@code items_total} */
    public cz.elvafen.api.model.Money itemsTotal;
    public java.util.List<cz.elvafen.api.model.SaleDiscount> discounts;
    /** {@code delivery_fee} */
    public cz.elvafen.api.model.Money deliveryFee;
    /** {@code price_adjustment} */
    public cz.elvafen.api.model.Money priceAdjustment;
    /**
     * rounding and total are parsed independently. Nothing checks that total equals itemsTotal
     * minus discounts plus deliveryFee, priceAdjustment and rounding.
     */
    public cz.elvafen.api.model.Money rounding;
    public cz.elvafen.api.model.Money total;
    public java.util.List<cz.elvafen.api.model.VatBreakdown> vat;
    /** {@code voucher_payments} */
    public java.util.List<cz.elvafen.api.model.SaleVoucherPayment> voucherPayments;
    /** {@code amount_paid} */
    public cz.elvafen.api.model.Money amountPaid;
    /** {@code payment_method} */
    public String paymentMethod;
    /** {@code card_at_handover} */
    public Boolean cardAtHandover;
    public cz.elvafen.api.model.Money tip;
    public cz.elvafen.api.model.SaleEet eet;
    /** {@code shift_id} */
    public String shiftId;
    /**
     * cancels and cancelledBy are separate string keys, and nothing here links them or checks that
     * they agree.
     */
    public String cancels;
    /** {@code cancelled_by} */
    public String cancelledBy;

    @SuppressWarnings("unchecked")
    public static Sale fromJson(Object value) {
        // Null input gives null, so a missing sale stays null wherever it is embedded.
        if (value == null) return null;
        java.util.Map<String, Object> obj = ModelSupport.obj(value);
        Sale inst = new Sale();
        inst.id = ModelSupport.str(obj.get("id"));
        inst.number = ModelSupport.str(obj.get("number"));
        inst.kind = ModelSupport.str(obj.get("kind"));
        inst.source = ModelSupport.str(obj.get("source"));
        inst.platform = ModelSupport.str(obj.get("platform"));
        inst.tableName = ModelSupport.str(obj.get("table_name"));
        inst.createdAt = ModelSupport.str(obj.get("created_at"));
        inst.closedAt = ModelSupport.str(obj.get("closed_at"));
        inst.employee = cz.elvafen.api.model.EmployeeRef.fromJson(obj.get("employee"));
        // lines, discounts, vat and voucher_payments each map their elements through the matching
        // fromJson, and a null element becomes a null entry.
        inst.lines = ModelSupport.list(obj.get("lines"), it -> cz.elvafen.api.model.SaleLine.fromJson(it));
        // Each Money key is read on its own, and one that is absent or null leaves its field null
        // rather than zero.
        inst.itemsTotal = cz.elvafen.api.model.Money.fromJson(obj.get("items_total"));
        inst.discounts = ModelSupport.list(obj.get("discounts"), it -> cz.elvafen.api.model.SaleDiscount.fromJson(it));
        inst.deliveryFee = cz.elvafen.api.model.Money.fromJson(obj.get("delivery_fee"));
        inst.priceAdjustment = cz.elvafen.api.model.Money.fromJson(obj.get("price_adjustment"));
        inst.rounding = cz.elvafen.api.model.Money.fromJson(obj.get("rounding"));
        inst.total = cz.elvafen.api.model.Money.fromJson(obj.get("total"));
        inst.vat = ModelSupport.list(obj.get("vat"), it -> cz.elvafen.api.model.VatBreakdown.fromJson(it));
        inst.voucherPayments = ModelSupport.list(obj.get("voucher_payments"), it -> cz.elvafen.api.model.SaleVoucherPayment.fromJson(it));
        inst.amountPaid = cz.elvafen.api.model.Money.fromJson(obj.get("amount_paid"));
        inst.paymentMethod = ModelSupport.str(obj.get("payment_method"));
        // cardAtHandover is a Boolean, so null (key absent) stays distinct from false.
        inst.cardAtHandover = ModelSupport.bool(obj.get("card_at_handover"));
        inst.tip = cz.elvafen.api.model.Money.fromJson(obj.get("tip"));
        // eet is parsed by SaleEet.fromJson and is null when the key is missing.
        inst.eet = cz.elvafen.api.model.SaleEet.fromJson(obj.get("eet"));
        inst.shiftId = ModelSupport.str(obj.get("shift_id"));
        inst.cancels = ModelSupport.str(obj.get("cancels"));
        inst.cancelledBy = ModelSupport.str(obj.get("cancelled_by"));
        return inst;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> toJson() {
        // All 26 keys are written in the order fromJson reads them, null fields included. Money,
        // nested objects and lists go through ModelSupport.toJson, while strings and the flag are
        // put as they are.
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("id", id);
        obj.put("number", number);
        obj.put("kind", kind);
        obj.put("source", source);
        obj.put("platform", platform);
        obj.put("table_name", tableName);
        obj.put("created_at", createdAt);
        obj.put("closed_at", closedAt);
        obj.put("employee", ModelSupport.toJson(employee));
        obj.put("lines", ModelSupport.toJson(lines));
        obj.put("items_total", ModelSupport.toJson(itemsTotal));
        obj.put("discounts", ModelSupport.toJson(discounts));
        obj.put("delivery_fee", ModelSupport.toJson(deliveryFee));
        obj.put("price_adjustment", ModelSupport.toJson(priceAdjustment));
        obj.put("rounding", ModelSupport.toJson(rounding));
        obj.put("total", ModelSupport.toJson(total));
        obj.put("vat", ModelSupport.toJson(vat));
        obj.put("voucher_payments", ModelSupport.toJson(voucherPayments));
        obj.put("amount_paid", ModelSupport.toJson(amountPaid));
        obj.put("payment_method", paymentMethod);
        obj.put("card_at_handover", cardAtHandover);
        obj.put("tip", ModelSupport.toJson(tip));
        obj.put("eet", ModelSupport.toJson(eet));
        obj.put("shift_id", shiftId);
        obj.put("cancels", cancels);
        obj.put("cancelled_by", cancelledBy);
        return obj;
    }
}
