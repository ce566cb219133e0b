/*
 * Maps the receipt summary embedded in a kitchen ticket. It holds Money amounts for items,
 * delivery, rounding, adjustment, total and amount to pay, plus lists of discounts and VAT
 * breakdowns and a document header. Nested values are decoded by their own fromJson and encoded
 * through ModelSupport.toJson. No totals are computed or checked here; each amount is carried
 * exactly as received.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class KitchenTicketReceipt implements JsonModel {
    /**
     * Despite its name, items is a single Money amount, not a list of lines.
     */
    public Money items;
    public List<KitchenTicketReceiptDiscount> discounts;
    public Money delivery;
    public Money rounding;
    public Money adjustment;
    public Money total;
    public Money toPay;
    public List<VatBreakdown> vat;
    public KitchenTicketReceiptDocument document;

    public static KitchenTicketReceipt fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> m = ModelSupport.obj(v);
        KitchenTicketReceipt out = new KitchenTicketReceipt();
        out.items = Money.fromJson(m.get("items"));
        // Discounts and VAT rows are lists, each element decoded by its type's fromJson through
        // ModelSupport.list.
        out.discounts = ModelSupport.list(m.get("discounts"), KitchenTicketReceiptDiscount::fromJson);
        out.delivery = Money.fromJson(m.get("delivery"));
        out.rounding = Money.fromJson(m.get("rounding"));
        out.adjustment = Money.fromJson(m.get("adjustment"));
        out.total = Money.fromJson(m.get("total"));
        out.toPay = Money.fromJson(m.get("to_pay"));
        out.vat = ModelSupport.list(m.get("vat"), VatBreakdown::fromJson);
        out.document = KitchenTicketReceiptDocument.fromJson(m.get("document"));
        return out;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // All nine keys are always written, null ones included, in the same order as they are
        // read.
        m.put("items", ModelSupport.toJson(items));
        m.put("discounts", ModelSupport.toJson(discounts));
        m.put("delivery", ModelSupport.toJson(delivery));
        m.put("rounding", ModelSupport.toJson(rounding));
        m.put("adjustment", ModelSupport.toJson(adjustment));
        m.put("total", ModelSupport.toJson(total));
        m.put("to_pay", ModelSupport.toJson(toPay));
        m.put("vat", ModelSupport.toJson(vat));
        m.put("document", ModelSupport.toJson(document));
        return m;
    }
}
