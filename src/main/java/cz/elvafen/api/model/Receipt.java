/*
 * Maps a receipt between a decoded JSON object (a string-keyed map) and typed public fields, in
 * both directions. fromJson reads each snake_case key into its camelCase field. Scalar values go
 * to ModelSupport helpers, and nested objects and arrays go to the fromJson of the matching model
 * type, so one call rebuilds the whole receipt tree with its lines, discounts, payments, totals,
 * cancellation and eet parts. toJson walks the same fields back, handing nested models and lists
 * to ModelSupport.toJson. Each field and its key must stay paired in both methods, or the value is
 * lost on a round trip.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Receipt. */
@SuppressWarnings("unchecked")
public final class Receipt implements JsonModel {
    public String id;
    public String restaurantId;
    public String deviceId;
    public Long number;
    public String kind;
    public String status;
    public String issuedAt;
    public String receivedAt;
    public Boolean offline;
    public EmployeeRef issuedBy;
    public EmployeeRef approvedBy;
    public String tableName;
    public String orderType;
    public String customerId;
    public String note;
    public List<ReceiptLine> lines;
    public List<ReceiptDiscount> discounts;
    public Totals totals;
    public List<ReceiptPayment> payments;
    public Money tips;
    public List<ReceiptPriceDifference> priceDifferences;
    public String kitchenNumber;
    public String cancels;
    public ReceiptCancellationRef cancelledBy;
    public ReceiptEet eet;
    public String shiftClosedAt;

    /**
     * Returns null for a null input, so a parent model can pass an absent key straight through, as
     * Receipt itself does for its nested parts. Otherwise every field is read; a key missing from
     * the map makes o.get return null, and that null is passed to the converter as is.
     */
    public static Receipt fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> o = ModelSupport.obj(v);
        Receipt m = new Receipt();
        m.id = ModelSupport.str(o.get("id"));
        m.restaurantId = ModelSupport.str(o.get("restaurant_id"));
        m.deviceId = ModelSupport.str(o.get("device_id"));
        m.number = ModelSupport.lng(o.get("number"));
        m.kind = ModelSupport.str(o.get("kind"));
        m.status = ModelSupport.str(o.get("status"));
        m.issuedAt = ModelSupport.str(o.get("issued_at"));
        m.receivedAt = ModelSupport.str(o.get("received_at"));
        m.offline = ModelSupport.bool(o.get("offline"));
        m.issuedBy = EmployeeRef.fromJson(o.get("issued_by"));
        m.approvedBy = EmployeeRef.fromJson(o.get("approved_by"));
        m.tableName = ModelSupport.str(o.get("table_name"));
        m.orderType = ModelSupport.str(o.get("order_type"));
        m.customerId = ModelSupport.str(o.get("customer_id"));
        m.note = ModelSupport.str(o.get("note"));
        // ModelSupport.list is given the element type's fromJson as the converter for each
        // element, so lines, discounts, payments and price_differences are each built from their
        // own model class.
        m.lines = ModelSupport.list(o.get("lines"), ReceiptLine::fromJson);
        m.discounts = ModelSupport.list(o.get("discounts"), ReceiptDiscount::fromJson);
        m.totals = Totals.fromJson(o.get("totals"));
        m.payments = ModelSupport.list(o.get("payments"), ReceiptPayment::fromJson);
        m.tips = Money.fromJson(o.get("tips"));
        m.priceDifferences = ModelSupport.list(o.get("price_differences"), ReceiptPriceDifference::fromJson);
        m.kitchenNumber = ModelSupport.str(o.get("kitchen_number"));
        m.cancels = ModelSupport.str(o.get("cancels"));
        m.cancelledBy = ReceiptCancellationRef.fromJson(o.get("cancelled_by"));
        m.eet = ReceiptEet.fromJson(o.get("eet"));
        m.shiftClosedAt = ModelSupport.str(o.get("shift_closed_at"));
        return m;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("restaurant_id", restaurantId);
        o.put("device_id", deviceId);
        o.put("number", number);
        o.put("kind", kind);
        o.put("status", status);
        o.put("issued_at", issuedAt);
        o.put("received_at", receivedAt);
        o.put("offline", offline);
        // Nested models go through ModelSupport.toJson even though the field may be null; calling
        // issuedBy.toJson() directly would throw a NullPointerException when it is null.
        o.put("issued_by", ModelSupport.toJson(issuedBy));
        o.put("approved_by", ModelSupport.toJson(approvedBy));
        o.put("table_name", tableName);
        o.put("order_type", orderType);
        o.put("customer_id", customerId);
        o.put("note", note);
        o.put("lines", ModelSupport.toJson(lines));
        o.put("discounts", ModelSupport.toJson(discounts));
        o.put("totals", ModelSupport.toJson(totals));
        o.put("payments", ModelSupport.toJson(payments));
        o.put("tips", ModelSupport.toJson(tips));
        o.put("price_differences", ModelSupport.toJson(priceDifferences));
        o.put("kitchen_number", kitchenNumber);
        o.put("cancels", cancels);
        o.put("cancelled_by", ModelSupport.toJson(cancelledBy));
        o.put("eet", ModelSupport.toJson(eet));
        o.put("shift_closed_at", shiftClosedAt);
        return o;
    }
}
